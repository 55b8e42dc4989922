// Engine stand-in: Parallel (runs its actions together; ends when all have ended).
package com.badlogic.gdx.d.a.a;

public class h extends com.badlogic.gdx.d.a.a_2 {
	private final com.badlogic.gdx.d.a.a_2[] actions;

	private h(com.badlogic.gdx.d.a.a_2[] actions) {
		this.actions = actions;
	}

	public static h a(com.badlogic.gdx.d.a.a_2... actions) {
		return new h(actions);
	}

	@Override
	public void setTarget(com.badlogic.gdx.d.a.b_2 actor) {
		super.setTarget(actor);
		for (com.badlogic.gdx.d.a.a_2 action : actions) {
			action.setTarget(actor);
		}
	}

	@Override
	protected boolean run(float delta) {
		boolean done = true;
		for (com.badlogic.gdx.d.a.a_2 action : actions) {
			done &= action.act(delta);
		}
		return done;
	}

	@Override
	public void restart() {
		super.restart();
		for (com.badlogic.gdx.d.a.a_2 action : actions) {
			action.restart();
		}
	}
}
