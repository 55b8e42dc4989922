// gdx-box2d stand-in over jbox2d: World (bodies, joints, contact listener, stepping)
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.JointEdge;

public class World {
	/** velocity and position iterations per step */
	static final int VELOCITY_ITERATIONS = 8, POSITION_ITERATIONS = 3;

	final org.jbox2d.dynamics.World world;
	final Contact contact = new Contact();
	c listener;

	public World (com.badlogic.gdx.math.f gravity) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b));
		world.setAllowSleep(true);
		world.setContactListener(new ContactListener() {
			public void beginContact (org.jbox2d.dynamics.contacts.Contact jc) {
				if (listener == null) return;
				contact.contact = jc;
				listener.a(contact);
			}

			public void endContact (org.jbox2d.dynamics.contacts.Contact jc) {
			}

			public void preSolve (org.jbox2d.dynamics.contacts.Contact jc, Manifold oldManifold) {
			}

			public void postSolve (org.jbox2d.dynamics.contacts.Contact jc, ContactImpulse impulse) {
			}
		});
	}

	/** setup right after construction: nothing to do */
	public void a () {
	}

	public Body createBody (BodyDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = def.type == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
			: def.type == BodyDef.BodyType.KinematicBody ? org.jbox2d.dynamics.BodyType.KINEMATIC
			: org.jbox2d.dynamics.BodyType.STATIC;
		bd.position.set(def.position.a, def.position.b);
		bd.angle = def.angle;
		Body body = new Body(world.createBody(bd));
		body.body.setUserData(body);
		return body;
	}

	/** destroyBody: its joints and fixtures go with it; a dead or null body is ignored */
	public void a (Body body) {
		if (body == null || body.dead) return;
		for (JointEdge je = body.body.getJointList(); je != null; je = je.next)
			((Joint)je.joint.getUserData()).dead = true;
		body.dead = true;
		world.destroyBody(body.body);
	}

	/** createJoint: the result is the Joint subclass matching the def */
	public Joint a (JointDef def) {
		org.jbox2d.dynamics.joints.JointDef jd = def.build();
		jd.bodyA = def.b.body;
		jd.bodyB = def.c.body;
		jd.collideConnected = def.d;
		Joint joint = def.wrap(world.createJoint(jd));
		joint.bodyA = def.b;
		joint.bodyB = def.c;
		joint.joint.setUserData(joint);
		return joint;
	}

	/** destroyJoint: a null joint or one already gone (with its body or before) is ignored */
	public void a (Joint joint) {
		if (joint == null || joint.dead) return;
		joint.dead = true;
		world.destroyJoint(joint.joint);
	}

	/** setContactListener: its a(Contact) runs on begin contact */
	public void a (c listener) {
		this.listener = listener;
	}

	/** step */
	public void a (float delta) {
		world.step(delta, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
	}
}
