// Engine stand-in: FadeIn (color alpha to 1).
package com.badlogic.gdx.d.a.a;

public class c extends Timed {
	private float start;

	private c(float duration) {
		super(duration);
	}

	public static c c(float duration) {
		return new c(duration);
	}

	@Override
	protected void begin() {
		start = target.m_2.i;
	}

	@Override
	protected void update(float percent) {
		target.m_2.i = start + (1f - start) * percent;
	}
}
