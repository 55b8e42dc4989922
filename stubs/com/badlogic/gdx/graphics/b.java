// Engine stand-in: Color (f, g, h = red, green, blue; i = alpha).
package com.badlogic.gdx.graphics;

public class b {
	/** BLACK */
	public static final b b = new b(0, 0, 0, 1);

	public float f, g, h, i;

	public b(float red, float green, float blue, float alpha) {
		f = red;
		g = green;
		h = blue;
		i = alpha;
	}
}
