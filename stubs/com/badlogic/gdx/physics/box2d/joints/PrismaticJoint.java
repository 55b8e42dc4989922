// gdx-box2d stand-in over jbox2d: PrismaticJoint
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class PrismaticJoint extends Joint {
	PrismaticJoint (org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}

	/** getJointTranslation */
	public float c () {
		return ((org.jbox2d.dynamics.joints.PrismaticJoint)joint).getJointTranslation();
	}

	/** setMaxMotorForce */
	public void b (float force) {
		((org.jbox2d.dynamics.joints.PrismaticJoint)joint).setMaxMotorForce(force);
	}

	/** setMotorSpeed */
	public void a (float speed) {
		((org.jbox2d.dynamics.joints.PrismaticJoint)joint).setMotorSpeed(speed);
	}
}
