// gdx-box2d stand-in over jbox2d: RevoluteJointDef
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

public class o extends JointDef {
	/** holds the local anchors and reference angle set by initialize */
	private final RevoluteJointDef def = new RevoluteJointDef();
	/** enableLimit */
	public boolean h = false;
	/** lowerAngle, radians */
	public float i = 0;
	/** upperAngle, radians */
	public float j = 0;
	/** enableMotor */
	public boolean k = false;

	/** initialize(bodyA, bodyB, anchor), anchor in world coordinates */
	public void a (Body bodyA, Body bodyB, com.badlogic.gdx.math.f anchor) {
		b = bodyA;
		c = bodyB;
		def.initialize(body(bodyA), body(bodyB), new Vec2(anchor.a, anchor.b));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef build () {
		def.enableLimit = h;
		def.lowerAngle = i;
		def.upperAngle = j;
		def.enableMotor = k;
		return def;
	}

	@Override
	protected Joint wrap (org.jbox2d.dynamics.joints.Joint joint) {
		return new n(joint);
	}
}
