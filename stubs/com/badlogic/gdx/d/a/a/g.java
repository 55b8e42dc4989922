// Engine stand-in: MoveTo (x, y to a point).
package com.badlogic.gdx.d.a.a;

public class g extends Timed {
	private final float x, y;
	private float startX, startY;

	private g(float x, float y, float duration) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static g a(float x, float y, float duration) {
		return new g(x, y, duration);
	}

	@Override
	protected void begin() {
		startX = target.d;
		startY = target.e;
	}

	@Override
	protected void update(float percent) {
		target.d = startX + (x - startX) * percent;
		target.e = startY + (y - startY) * percent;
	}
}
