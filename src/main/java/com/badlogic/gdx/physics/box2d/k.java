/*
 * Declares one no-argument method that returns a float.
 */
package com.badlogic.gdx.physics.box2d;

public interface k {
	public float a ();
}
