// gdx-box2d stand-in over jbox2d: JointDef (base of the joint definitions)
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	/** bodyA */
	public Body b;
	/** bodyB */
	public Body c;
	/** collideConnected */
	public boolean d = false;

	/** the jbox2d def with this def's values; World.a(JointDef) sets the bodies */
	protected abstract org.jbox2d.dynamics.joints.JointDef build ();

	/** the Joint subclass for a joint made from this def */
	protected abstract Joint wrap (org.jbox2d.dynamics.joints.Joint joint);

	protected static org.jbox2d.dynamics.Body body (Body body) {
		return body.body;
	}
}
