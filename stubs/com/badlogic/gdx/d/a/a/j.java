// Engine stand-in: ScaleTo (scaleX, scaleY to values).
package com.badlogic.gdx.d.a.a;

public class j extends Timed {
	private final float scaleX, scaleY;
	private float startX, startY;

	private j(float scaleX, float scaleY, float duration) {
		super(duration);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public static j a(float scaleX, float scaleY, float duration) {
		return new j(scaleX, scaleY, duration);
	}

	@Override
	protected void begin() {
		startX = target.j;
		startY = target.k;
	}

	@Override
	protected void update(float percent) {
		target.j = startX + (scaleX - startX) * percent;
		target.k = startY + (scaleY - startY) * percent;
	}
}
