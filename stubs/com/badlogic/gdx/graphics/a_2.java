// Engine stand-in: Camera (orthographic; its position is the world point at the screen centre).
package com.badlogic.gdx.graphics;

public class a_2 {
	/** position */
	public final com.badlogic.gdx.math.g a = new com.badlogic.gdx.math.g();
	public final float viewportWidth;
	public final float viewportHeight;

	public a_2(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}
}
