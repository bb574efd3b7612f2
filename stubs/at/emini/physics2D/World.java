/*
 * Stand-in for the 2D physics engine's world (at.emini.physics2D.World), which no package registry
 * serves. The simulation itself is JBox2D's; this layer keeps the bodies, hands out their ids and
 * works in pixels, with screen y growing downward.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

import java.util.ArrayList;
import java.util.List;

public class World {
    static final float PIXELS_PER_METRE = 32f;
    /** One tick is one frame of the game loop. */
    static final float SECONDS_PER_TICK = 1f / 30f;
    /** setGravity takes the pull in steps of 10 pixels a second squared. */
    static final float GRAVITY_STEP = 10f;
    static final float FRICTION = 0.5f;
    /** JBox2D's angular damping of every body, so that balls stop rolling. */
    static final float ROLLING_DAMPING = 2f;

    private final org.jbox2d.dynamics.World box2d = new org.jbox2d.dynamics.World(new Vec2(0, 0));
    private final List<Body> bodyList = new ArrayList<Body>();
    private int nextId;
    private int gravity;
    private int dampingFX;
    private Landscape landscape;

    public World() {
    }

    /** A copy that keeps the bodies with their ids, the landscape, gravity and damping. */
    public World(World world) {
        this();
        nextId = world.nextId;
        setGravity(world.gravity);
        setDampingLateralFX(world.dampingFX);
        if (world.landscape != null)
            setLandscape(world.landscape);
        for (Body body : world.bodyList) {
            Body copy = new Body(body);
            copy.id = body.id;
            attach(copy);
        }
    }

    static float toMetres(float pixels) {
        return pixels / PIXELS_PER_METRE;
    }

    public void addBody(Body body) {
        body.id = nextId++;
        attach(body);
    }

    private void attach(Body body) {
        BodyDef def = new BodyDef();
        def.type = body.dynamic ? BodyType.DYNAMIC : BodyType.STATIC;
        def.position.set(toMetres(body.x), toMetres(body.y));
        def.angle = body.angle;
        def.linearVelocity.set(toMetres(body.velocityX), toMetres(body.velocityY));
        def.angularVelocity = body.spin;
        def.angularDamping = ROLLING_DAMPING;
        def.linearDamping = fx(dampingFX);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = body.shape.toBox2D();
        fixture.density = 1f;
        fixture.friction = FRICTION;
        fixture.restitution = body.shape.elasticity / 100f;
        body.box2d = box2d.createBody(def);
        body.box2d.createFixture(fixture);
        bodyList.add(body);
    }

    public void removeBody(Body body) {
        if (bodyList.remove(body)) {
            box2d.destroyBody(body.box2d);
            body.box2d = null;
        }
    }

    /** The bodies now in the world, in the order they came in. */
    public Body[] getBodies() {
        return bodyList.toArray(new Body[0]);
    }

    public int getBodyCount() {
        return bodyList.size();
    }

    /** One step of the simulation. */
    public void tick() {
        box2d.step(SECONDS_PER_TICK, 8, 3);
        for (Body body : bodyList) {
            Vec2 position = body.box2d.getPosition();
            Vec2 velocity = body.box2d.getLinearVelocity();
            body.x = position.x * PIXELS_PER_METRE;
            body.y = position.y * PIXELS_PER_METRE;
            body.angle = body.box2d.getAngle();
            body.velocityX = velocity.x * PIXELS_PER_METRE;
            body.velocityY = velocity.y * PIXELS_PER_METRE;
            body.spin = body.box2d.getAngularVelocity();
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        box2d.setGravity(new Vec2(0, toMetres(gravity * GRAVITY_STEP)));
    }

    /** Fixed walls along the landscape's segments. */
    public void setLandscape(Landscape landscape) {
        this.landscape = landscape;
        org.jbox2d.dynamics.Body walls = box2d.createBody(new BodyDef());
        for (FXVector[] segment : landscape.segments) {
            EdgeShape edge = new EdgeShape();
            edge.set(new Vec2(toMetres(fx(segment[0].xFX)), toMetres(fx(segment[0].yFX))),
                    new Vec2(toMetres(fx(segment[1].xFX)), toMetres(fx(segment[1].yFX))));
            walls.createFixture(edge, 0f).setFriction(FRICTION);
        }
    }

    /** JBox2D's linear damping of the bodies, per second, in fixed point: 1 << 12 is 1. */
    public void setDampingLateralFX(int dampingFX) {
        this.dampingFX = dampingFX;
        for (Body body : bodyList)
            body.box2d.setLinearDamping(fx(dampingFX));
    }

    private static float fx(int valueFX) {
        return valueFX / (float) (1 << FXVector.DECIMAL);
    }
}
