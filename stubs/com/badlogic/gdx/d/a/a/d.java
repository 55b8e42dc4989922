// Engine stand-in: FadeOut (color alpha to 0).
package com.badlogic.gdx.d.a.a;

public class d extends Timed {
	private float start;

	private d(float duration) {
		super(duration);
	}

	public static d c(float duration) {
		return new d(duration);
	}

	@Override
	protected void begin() {
		start = target.m_2.i;
	}

	@Override
	protected void update(float percent) {
		target.m_2.i = start + (0f - start) * percent;
	}
}
