/*
 * Final pairing of a Body with a Joint, which only code in this package can construct.
 */
package com.badlogic.gdx.physics.box2d;

public final class g {
	public final Body a;
	public final Joint b;

	protected g(Body body, Joint joint) {
		this.a = body;
		this.b = joint;
	}
}
