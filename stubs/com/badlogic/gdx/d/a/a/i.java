// Engine stand-in: RotateBy (rotation by an angle, in degrees).
package com.badlogic.gdx.d.a.a;

public class i extends Timed {
	private final float degrees;
	private float start;

	private i(float degrees, float duration) {
		super(duration);
		this.degrees = degrees;
	}

	public static i a(float degrees, float duration) {
		return new i(degrees, duration);
	}

	@Override
	protected void begin() {
		start = target.l;
	}

	@Override
	protected void update(float percent) {
		target.l = start + degrees * percent;
	}
}
