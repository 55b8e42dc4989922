// Engine stand-in: SpriteBatch (draws regions with Android's Canvas onto the screen Bitmap; y up, virtual size or camera).
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class a {
	private final com.badlogic.gdx.graphics.a_2 camera;
	/** The transform of the actors being drawn (groups), in the batch's world. */
	private final Matrix transform = new Matrix();
	private final Matrix projection = new Matrix();
	private final Matrix local = new Matrix();
	private final Paint paint = new Paint();
	private final Rect src = new Rect();
	private final RectF dst = new RectF();
	private float alpha = 1;

	/** Draws in virtual coordinates, y up, origin at the bottom left of the screen. */
	public a() {
		this(null);
	}

	/** Draws in the world of the given camera. */
	public a(com.badlogic.gdx.graphics.a_2 camera) {
		this.camera = camera;
	}

	/** begin */
	public void a() {
		com.badlogic.gdx.d_2 game = com.badlogic.gdx.g.a.getGame();
		float left = 0, bottom = 0, width = game.e, height = game.f_2;
		if (camera != null) {
			width = camera.viewportWidth;
			height = camera.viewportHeight;
			left = camera.a.a - width * 0.5f;
			bottom = camera.a.b - height * 0.5f;
		}
		android.graphics.Bitmap screen = com.badlogic.gdx.g.b.bitmap();
		projection.setTranslate(-left, -bottom);
		projection.postScale(screen.getWidth() / width, -screen.getHeight() / height);
		projection.postTranslate(0, screen.getHeight());
		publish();
	}

	/** end */
	public void b() {
	}

	/** setColor */
	public void a(com.badlogic.gdx.graphics.b color) {
		setColor(color.f, color.g, color.h, color.i);
	}

	public void setColor(float red, float green, float blue, float alpha) {
		this.alpha = alpha;
	}

	/** The current transform, to save before a group changes it. */
	public Matrix getTransform() {
		return new Matrix(transform);
	}

	public void setTransform(Matrix matrix) {
		transform.set(matrix);
		publish();
	}

	/** draw(region, x, y) at the region's size */
	public void a(c region, float x, float y) {
		a(region, x, y, 0, 0, region.regionWidth, region.regionHeight, 1, 1, 0);
	}

	/** draw(region, x, y, width, height) */
	public void a(c region, float x, float y, float width, float height) {
		a(region, x, y, 0, 0, width, height, 1, 1, 0);
	}

	/** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation in degrees) */
	public void a(c region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		if (region == null || alpha <= 0 || region.regionWidth <= 0 || region.regionHeight <= 0) {
			return;
		}
		// the region's top row at y + height: the world is y up, the bitmap y down
		local.setScale(width / region.regionWidth, -height / region.regionHeight);
		local.postTranslate(-originX, height - originY);
		local.postScale(scaleX, scaleY);
		local.postRotate(rotation);
		local.postTranslate(x + originX, y + originY);
		local.postConcat(transform);
		local.postConcat(projection);
		src.set(region.regionX, region.regionY, region.regionX + region.regionWidth, region.regionY + region.regionHeight);
		dst.set(0, 0, region.regionWidth, region.regionHeight);
		paint.setAlpha(Math.round(Math.min(1, alpha) * 255));
		paint.setFilterBitmap(region.j.filter == com.badlogic.gdx.graphics.k.a.Linear);
		Canvas canvas = com.badlogic.gdx.g.b.canvas();
		canvas.save();
		canvas.concat(local);
		canvas.drawBitmap(region.j.bitmap, src, dst, paint);
		canvas.restore();
	}

	/** Hands the batch's matrix to Mesh, which draws in the same world. */
	private void publish() {
		Matrix matrix = com.badlogic.gdx.g.b.matrix;
		matrix.set(transform);
		matrix.postConcat(projection);
	}
}
