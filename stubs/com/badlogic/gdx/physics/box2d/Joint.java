// gdx-box2d stand-in over jbox2d: Joint (base of the joint classes)
package com.badlogic.gdx.physics.box2d;

public class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;
	Body bodyA, bodyB;
	boolean dead;

	protected Joint (org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
	}

	/** getBodyA */
	public Body a () {
		return bodyA;
	}

	/** getBodyB */
	public Body b () {
		return bodyB;
	}
}
