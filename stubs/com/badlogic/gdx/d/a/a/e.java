// Engine stand-in: FadeTo (color alpha to a value).
package com.badlogic.gdx.d.a.a;

public class e extends Timed {
	private final float alpha;
	private float start;

	private e(float alpha, float duration) {
		super(duration);
		this.alpha = alpha;
	}

	public static e a(float alpha, float duration) {
		return new e(alpha, duration);
	}

	@Override
	protected void begin() {
		start = target.m_2.i;
	}

	@Override
	protected void update(float percent) {
		target.m_2.i = start + (alpha - start) * percent;
	}
}
