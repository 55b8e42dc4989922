// Engine stand-in: Graphics (size of the content View; the screen Bitmap that SpriteBatch and Mesh draw onto).
package com.badlogic.gdx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;

public class Graphics {
	private final BaseActivity activity;
	private Bitmap bitmap;
	private Canvas canvas;
	/** The matrix of the last begun SpriteBatch (projection and transform); Mesh draws with it. */
	public final Matrix matrix = new Matrix();

	Graphics(BaseActivity activity) {
		this.activity = activity;
	}

	/** getWidth, in pixels: the content View's, or the display's before it is laid out. */
	public int c() {
		View view = activity.view;
		if (view != null && view.getWidth() > 0) {
			return view.getWidth();
		}
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/** getHeight, in pixels. */
	public int d() {
		View view = activity.view;
		if (view != null && view.getHeight() > 0) {
			return view.getHeight();
		}
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	/** The screen Bitmap, the size of the graphics. */
	public Bitmap bitmap() {
		int width = Math.max(1, c()), height = Math.max(1, d());
		if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
		}
		return bitmap;
	}

	/** A Canvas over the screen Bitmap. */
	public Canvas canvas() {
		bitmap();
		return canvas;
	}
}
