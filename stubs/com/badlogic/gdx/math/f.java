// Engine stand-in: Vector2 under its lettered name.
package com.badlogic.gdx.math;

public class f {
	public float a;
	public float b;

	public f() {
	}

	public f(float x, float y) {
		a = x;
		b = y;
	}

	public f(f v) {
		this(v.a, v.b);
	}

	/** mul(scalar) */
	public f a(float scalar) {
		a *= scalar;
		b *= scalar;
		return this;
	}

	/** set(x, y) */
	public f a(float x, float y) {
		a = x;
		b = y;
		return this;
	}

	/** len() */
	public float a() {
		return (float) Math.sqrt(a * a + b * b);
	}

	/** sub(v) */
	public f b(f v) {
		a -= v.a;
		b -= v.b;
		return this;
	}

	/** dst(v) */
	public float c(f v) {
		float dx = v.a - a, dy = v.b - b;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
