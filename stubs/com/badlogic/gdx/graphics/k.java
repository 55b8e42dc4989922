// Engine stand-in: Texture (an Android Bitmap).
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;

public class k {
	/** TextureFilter */
	public enum a {
		Nearest, Linear
	}

	/** The texture bound last (Mesh draws with it). */
	static k bound;

	public final Bitmap bitmap;
	public a filter = a.Nearest;

	public k(j pixmap) {
		this(pixmap.bitmap);
	}

	public k(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** bind */
	public void a() {
		bound = this;
	}
}
