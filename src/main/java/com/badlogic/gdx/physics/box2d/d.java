/*
 * Holds three mutable short fields, which default to 1, -1 and 0.
 */
package com.badlogic.gdx.physics.box2d;

public final class d {
	public short a = 1;
	public short b = -1;
	public short c = 0;
}
