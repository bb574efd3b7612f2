/*
 * Stand-in for the 2D physics engine's fixed-point vector (at.emini.physics2D.util.FXVector), which
 * no package registry serves. Coordinates are fixed point with 12 fractional bits: pixels << 12.
 */
package at.emini.physics2D.util;

public class FXVector {
    public static final int DECIMAL = 12;

    public int xFX;
    public int yFX;

    public FXVector(int xFX, int yFX) {
        this.xFX = xFX;
        this.yFX = yFX;
    }

    public int xAsInt() {
        return xFX >> DECIMAL;
    }

    public int yAsInt() {
        return yFX >> DECIMAL;
    }

    public void add(FXVector v) {
        xFX += v.xFX;
        yFX += v.yFX;
    }
}
