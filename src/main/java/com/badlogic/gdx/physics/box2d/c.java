/*
 * Declares one method that takes a Contact and returns nothing.
 */
package com.badlogic.gdx.physics.box2d;

public interface c {
	void a (Contact contact);
}
