/*
 * Stand-in for the 2D physics engine's body (at.emini.physics2D.Body), which no package registry
 * serves. It keeps its state in pixels; while it is in a World, JBox2D moves it.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Body {
    final Shape shape;
    final boolean dynamic;
    /** Set by the world it is added to; -1 before that. */
    int id = -1;
    float x, y, angle, velocityX, velocityY, spin;
    org.jbox2d.dynamics.Body box2d;

    /** A body centred at pixel x, y; a body that is not dynamic stays where it is put. */
    public Body(int x, int y, Shape shape, boolean dynamic) {
        this.x = x;
        this.y = y;
        this.shape = shape;
        this.dynamic = dynamic;
    }

    /** A copy of the body's shape, place, turn and motion, not yet in any world. */
    public Body(Body body) {
        this(0, 0, body.shape, body.dynamic);
        x = body.x;
        y = body.y;
        angle = body.angle;
        velocityX = body.velocityX;
        velocityY = body.velocityY;
        spin = body.spin;
    }

    public int getId() {
        return id;
    }

    public FXVector positionFX() {
        return new FXVector(toFX(x), toFX(y));
    }

    /** A circle gives its centre; a polygon its corners where they are now. */
    public FXVector[] getVertices() {
        if (shape.cornerX == null)
            return new FXVector[] { positionFX() };
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        FXVector[] vertices = new FXVector[shape.cornerX.length];
        for (int i = 0; i < vertices.length; i++) {
            float cx = shape.cornerX[i], cy = shape.cornerY[i];
            vertices[i] = new FXVector(toFX(x + cx * cos - cy * sin), toFX(y + cx * sin + cy * cos));
        }
        return vertices;
    }

    public void setRotationDeg(int degrees) {
        angle = (float) Math.toRadians(degrees);
        if (box2d != null)
            box2d.setTransform(box2d.getPosition(), angle);
    }

    private static int toFX(float pixels) {
        return Math.round(pixels * (1 << FXVector.DECIMAL));
    }
}
