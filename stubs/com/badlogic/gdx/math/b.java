// Engine stand-in: MathUtils.
package com.badlogic.gdx.math;

import java.util.Random;

public final class b {
	private static final Random RANDOM = new Random();
	private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180);

	private b() {
	}

	/** random(range): 0 to range, inclusive */
	public static int a(int range) {
		return RANDOM.nextInt(range + 1);
	}

	/** random(start, end) */
	public static float a(float start, float end) {
		return start + RANDOM.nextFloat() * (end - start);
	}

	/** sin(radians) */
	public static float a(float radians) {
		// Computed exactly with Math, where libgdx's sin and cos read a less precise lookup table.
		return (float) Math.sin(radians);
	}

	/** cos(radians) */
	public static float b(float radians) {
		return (float) Math.cos(radians);
	}

	/** sinDeg */
	public static float c(float degrees) {
		return (float) Math.sin(degrees * DEGREES_TO_RADIANS);
	}

	/** cosDeg */
	public static float d(float degrees) {
		return (float) Math.cos(degrees * DEGREES_TO_RADIANS);
	}
}
