/*
 * Stand-in for the 2D physics engine's landscape (at.emini.physics2D.Landscape), which no package
 * registry serves: fixed wall segments that bodies hit.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import java.util.ArrayList;
import java.util.List;

public class Landscape {
    final List<FXVector[]> segments = new ArrayList<FXVector[]>();

    public void addSegment(FXVector start, FXVector end, short type) {
        segments.add(new FXVector[] { start, end });
    }
}
