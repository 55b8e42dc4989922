/*
 * Declares one no-argument method that returns a boolean.
 */
package com.badlogic.gdx.physics.box2d;

public interface j {
	public boolean a ();
}
