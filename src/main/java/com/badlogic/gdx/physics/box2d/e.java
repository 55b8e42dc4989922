/*
 * Mutable settings holding a Shape, three floats, a flag and a d; i.a puts density in d,
 * restitution in c and friction in b.
 */
package com.badlogic.gdx.physics.box2d;

public final class e {
	public Shape a;
	public float b = 0.2f;
	public float c = 0;
	public float d = 0;
	public boolean e = false;
	public final d f = new d();
}
