// Engine stand-in: Mesh (x, y, u, v triangle strips drawn with Canvas.drawVertices and the bound texture).
package com.badlogic.gdx.graphics;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class h {
	/** GL_TRIANGLE_STRIP */
	private static final int TRIANGLE_STRIP = 5;

	private final int stride;
	private int positionOffset;
	private int texOffset = -1;
	private float[] vertices = new float[0];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	/**
	 * maxVertices and maxIndices are ignored, and a(float[]) keeps the caller's array itself
	 * rather than copying it into a buffer as libgdx does.
	 */
	public h(int maxVertices, int maxIndices, m... attributes) {
		int offset = 0;
		for (m attribute : attributes) {
			if (attribute.usage == 0) {
				positionOffset = offset;
			} else if (attribute.usage == 3) {
				texOffset = offset;
			}
			offset += attribute.numComponents;
		}
		stride = offset;
	}

	/** setVertices */
	public void a(float[] vertices) {
		this.vertices = vertices;
	}

	/** render(primitiveType, count): triangle strips only. */
	public void a(int primitiveType, int count) {
		count = Math.min(count, vertices.length / stride);
		// A primitive type other than a triangle strip draws nothing here, unlike libgdx, and
		// indices are never used.
		if (primitiveType != TRIANGLE_STRIP || count < 3) {
			return;
		}
		float[] xy = new float[count * 2];
		float[] uv = null;
		k texture = k.bound;
		if (texture != null && texOffset >= 0) {
			uv = new float[count * 2];
			float w = texture.bitmap.getWidth(), hgt = texture.bitmap.getHeight();
			for (int v = 0; v < count; v++) {
				uv[v * 2] = vertices[v * stride + texOffset] * w;
				uv[v * 2 + 1] = vertices[v * stride + texOffset + 1] * hgt;
			}
			paint.setShader(new BitmapShader(texture.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		} else {
			paint.setShader(null);
		}
		for (int v = 0; v < count; v++) {
			xy[v * 2] = vertices[v * stride + positionOffset];
			xy[v * 2 + 1] = vertices[v * stride + positionOffset + 1];
		}
		Canvas canvas = com.badlogic.gdx.g.b.canvas();
		canvas.save();
		canvas.concat(com.badlogic.gdx.g.b.matrix);
		canvas.drawVertices(Canvas.VertexMode.TRIANGLE_STRIP, xy.length, xy, 0, uv, 0, null, 0, null, 0, 0, paint);
		canvas.restore();
	}
}
