// gdx-box2d stand-in over jbox2d: Body (getters hand out one scratch vector per body and getter)
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private final com.badlogic.gdx.math.f position = new com.badlogic.gdx.math.f();
	private final com.badlogic.gdx.math.f worldCenter = new com.badlogic.gdx.math.f();
	private final com.badlogic.gdx.math.f velocity = new com.badlogic.gdx.math.f();
	private Object userData;
	boolean dead;

	Body (org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	/** getPosition */
	public com.badlogic.gdx.math.f a () {
		Vec2 v = body.getPosition();
		return position.a(v.x, v.y);
	}

	/** getAngle, radians */
	public float b () {
		return body.getAngle();
	}

	/** getWorldCenter */
	public com.badlogic.gdx.math.f c () {
		Vec2 v = body.getWorldCenter();
		return worldCenter.a(v.x, v.y);
	}

	/** getLinearVelocity */
	public com.badlogic.gdx.math.f d () {
		Vec2 v = body.getLinearVelocity();
		return velocity.a(v.x, v.y);
	}

	/** getMass */
	public float e () {
		return body.getMass();
	}

	/** getFixtureList */
	public ArrayList<Fixture> f () {
		// Fixtures are only ever added to this list, so it still holds a body's fixtures after
		// World.a(Body), unlike libGDX, whose destroyBody empties the list.
		return fixtures;
	}

	/** getUserData */
	public Object h () {
		// The user data stays set after World.a(Body), unlike libGDX, whose destroyBody sets it to
		// null.
		return userData;
	}

	/** setUserData */
	public void a (Object userData) {
		this.userData = userData;
	}

	/** createFixture: the shape is copied, so it may be changed or disposed afterwards */
	public Fixture a (e def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.a.shape;
		fd.friction = def.b;
		fd.restitution = def.c;
		fd.density = def.d;
		fd.isSensor = def.e;
		Fixture.copy(def.f, fd.filter);
		Fixture fixture = new Fixture(body.createFixture(fd), this);
		fixture.fixture.setUserData(fixture);
		fixtures.add(fixture);
		return fixture;
	}

	/** setTransform */
	public void a (com.badlogic.gdx.math.f position, float angle) {
		body.setTransform(new Vec2(position.a, position.b), angle);
	}

	/** applyLinearImpulse */
	public void a (com.badlogic.gdx.math.f impulse, com.badlogic.gdx.math.f point) {
		body.applyLinearImpulse(new Vec2(impulse.a, impulse.b), new Vec2(point.a, point.b));
	}

	/** setLinearVelocity */
	public void b (com.badlogic.gdx.math.f velocity) {
		body.setLinearVelocity(new Vec2(velocity.a, velocity.b));
	}

	/** setAngularVelocity */
	public void a (float omega) {
		body.setAngularVelocity(omega);
	}

	/** setLinearDamping */
	public void b (float damping) {
		body.setLinearDamping(damping);
	}

	/** setAngularDamping */
	public void c (float damping) {
		body.setAngularDamping(damping);
	}
}
