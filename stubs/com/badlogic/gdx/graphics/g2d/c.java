// Engine stand-in: TextureRegion (j texture; k, l, m, n = u, v, u2, v2).
package com.badlogic.gdx.graphics.g2d;

public class c {
	public com.badlogic.gdx.graphics.k j;
	public float k, l, m, n;
	/** The region's rectangle in the texture, in pixels. */
	public int regionX, regionY, regionWidth, regionHeight;

	/** The whole texture. */
	public c(com.badlogic.gdx.graphics.k texture) {
		this(texture, 0, 0, texture.bitmap.getWidth(), texture.bitmap.getHeight());
	}

	c(com.badlogic.gdx.graphics.k texture, int x, int y, int width, int height) {
		j = texture;
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
		float textureWidth = texture.bitmap.getWidth(), textureHeight = texture.bitmap.getHeight();
		k = x / textureWidth;
		l = y / textureHeight;
		m = (x + width) / textureWidth;
		n = (y + height) / textureHeight;
	}
}
