/*
 * Stand-in for the 2D physics engine's shape (at.emini.physics2D.Shape), which no package registry
 * serves. A shape is a circle or a convex polygon, sized in pixels; World hands it on to JBox2D.
 */
package at.emini.physics2D;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;

public class Shape {
    /** Half the thickness, in pixels, of the bar that a two-vertex polygon makes. */
    private static final float BAR_HALF_THICKNESS = 2f;

    final int radius;
    /** Corners about the centre in pixels, before rotation; null for a circle. */
    final float[] cornerX, cornerY;
    /** Bounce in percent: 0 stops dead, 100 bounces back at full speed. */
    int elasticity;

    private Shape(int radius, float[] cornerX, float[] cornerY) {
        this.radius = radius;
        this.cornerX = cornerX;
        this.cornerY = cornerY;
    }

    public static Shape createCircle(int radius) {
        return new Shape(radius, null, null);
    }

    public static Shape createRectangle(int width, int height) {
        float w = width / 2f, h = height / 2f;
        return new Shape(0, new float[] { -w, w, w, -w }, new float[] { -h, -h, h, h });
    }

    /**
     * Corners on a circle of the given radius, the first straight above the centre; two vertices
     * make a flat bar of length twice the radius.
     */
    public static Shape createRegularPolygon(int radius, int vertices) {
        if (vertices == 2)
            return new Shape(0, new float[] { -radius, radius }, new float[] { 0, 0 });
        float[] xs = new float[vertices], ys = new float[vertices];
        for (int i = 0; i < vertices; i++) {
            double a = -Math.PI / 2 + 2 * Math.PI * i / vertices;
            xs[i] = (float) (radius * Math.cos(a));
            ys[i] = (float) (radius * Math.sin(a));
        }
        return new Shape(0, xs, ys);
    }

    public void setElasticity(int percent) {
        elasticity = percent;
    }

    int vertexCount() {
        return cornerX == null ? 1 : cornerX.length;
    }

    org.jbox2d.collision.shapes.Shape toBox2D() {
        if (cornerX == null) {
            CircleShape circle = new CircleShape();
            circle.m_radius = World.toMetres(radius);
            return circle;
        }
        PolygonShape polygon = new PolygonShape();
        if (cornerX.length == 2) {
            polygon.setAsBox(World.toMetres(cornerX[1]), World.toMetres(BAR_HALF_THICKNESS));
            return polygon;
        }
        Vec2[] corners = new Vec2[cornerX.length];
        for (int i = 0; i < corners.length; i++)
            corners[i] = new Vec2(World.toMetres(cornerX[i]), World.toMetres(cornerY[i]));
        polygon.set(corners, corners.length);
        return polygon;
    }
}
