// gdx-box2d stand-in over jbox2d: PrismaticJointDef
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.PrismaticJointDef;

public class k extends JointDef {
	/** holds the local anchors, axis and reference angle set by initialize */
	private final PrismaticJointDef def = new PrismaticJointDef();
	/** enableLimit */
	public boolean i = false;
	/** lowerTranslation */
	public float j = 0;
	/** upperTranslation */
	public float k = 0;
	/** enableMotor */
	public boolean l = false;
	/** maxMotorForce */
	public float m = 0;
	/** motorSpeed */
	public float n = 0;

	/** initialize(bodyA, bodyB, anchor, axis), all in world coordinates */
	public void a (Body bodyA, Body bodyB, com.badlogic.gdx.math.f anchor, com.badlogic.gdx.math.f axis) {
		b = bodyA;
		c = bodyB;
		def.initialize(body(bodyA), body(bodyB), new Vec2(anchor.a, anchor.b), new Vec2(axis.a, axis.b));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef build () {
		def.enableLimit = i;
		def.lowerTranslation = j;
		def.upperTranslation = k;
		def.enableMotor = l;
		def.maxMotorForce = m;
		def.motorSpeed = n;
		return def;
	}

	@Override
	protected Joint wrap (org.jbox2d.dynamics.joints.Joint joint) {
		return new PrismaticJoint(joint);
	}
}
