// gdx-box2d stand-in over jbox2d: RevoluteJoint
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class n extends Joint {
	n (org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}
}
