// Engine stand-in: the base of the timed actions (linear over their duration).
package com.badlogic.gdx.d.a.a;

public abstract class Timed extends com.badlogic.gdx.d.a.a_2 {
	private final float duration;
	private float time;
	private boolean began;

	protected Timed(float duration) {
		this.duration = duration;
	}

	@Override
	protected final boolean run(float delta) {
		if (!began) {
			began = true;
			begin();
		}
		time += delta;
		update(duration <= 0 ? 1 : Math.min(1, time / duration));
		return time >= duration;
	}

	/** Reads the target's starting values. */
	protected void begin() {
	}

	/** Sets the target's values at percent (0 to 1) of the duration. */
	protected abstract void update(float percent);

	@Override
	public void restart() {
		super.restart();
		time = 0;
		began = false;
	}
}
