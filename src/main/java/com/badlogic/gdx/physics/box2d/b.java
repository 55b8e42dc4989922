/*
 * Declares one no-argument method that returns a boolean, for implementers to define.
 */
package com.badlogic.gdx.physics.box2d;

public interface b {
	boolean a ();
}
