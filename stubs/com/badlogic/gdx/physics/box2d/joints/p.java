// gdx-box2d stand-in over jbox2d: WeldJoint
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class p extends Joint {
	p (org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}
}
