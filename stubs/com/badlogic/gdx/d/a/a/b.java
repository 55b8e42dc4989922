// Engine stand-in: Delay (waits, then runs its action).
package com.badlogic.gdx.d.a.a;

public class b extends com.badlogic.gdx.d.a.a_2 {
	private final com.badlogic.gdx.d.a.a_2 action;
	private final float duration;
	private float time;

	private b(com.badlogic.gdx.d.a.a_2 action, float duration) {
		this.action = action;
		this.duration = duration;
	}

	public static b a(com.badlogic.gdx.d.a.a_2 action, float duration) {
		return new b(action, duration);
	}

	@Override
	public void setTarget(com.badlogic.gdx.d.a.b_2 actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	@Override
	protected boolean run(float delta) {
		if (time < duration) {
			time += delta;
			if (time < duration) {
				return false;
			}
			delta = time - duration;
		}
		return action.act(delta);
	}

	@Override
	public void restart() {
		super.restart();
		time = 0;
		action.restart();
	}
}
