// Engine stand-in: Pixmap (an Android Bitmap).
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

public class j {
	/** Format */
	public enum b {
		RGBA8888
	}

	final Bitmap bitmap;
	private int color;

	public j(int width, int height, b format) {
		// The format argument is ignored; the bitmap is always ARGB_8888.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/** setColor */
	public void a(com.badlogic.gdx.graphics.b c) {
		color = Color.argb(Math.round(c.i * 255), Math.round(c.f * 255), Math.round(c.g * 255), Math.round(c.h * 255));
	}

	/** fill */
	public void b() {
		bitmap.eraseColor(color);
	}
}
