// gdx-box2d stand-in over jbox2d: WeldJointDef
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.WeldJointDef;

public class q extends JointDef {
	/** holds the local anchors and reference angle set by initialize */
	private final WeldJointDef def = new WeldJointDef();

	/** initialize(bodyA, bodyB, anchor), anchor in world coordinates */
	public void a (Body bodyA, Body bodyB, com.badlogic.gdx.math.f anchor) {
		b = bodyA;
		c = bodyB;
		def.initialize(body(bodyA), body(bodyB), new Vec2(anchor.a, anchor.b));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef build () {
		return def;
	}

	@Override
	protected Joint wrap (org.jbox2d.dynamics.joints.Joint joint) {
		return new p(joint);
	}
}
