// Engine stand-in: Sequence (runs its actions one after another).
package com.badlogic.gdx.d.a.a;

public class k extends com.badlogic.gdx.d.a.a_2 {
	private final com.badlogic.gdx.d.a.a_2[] actions;
	private int index;

	private k(com.badlogic.gdx.d.a.a_2[] actions) {
		this.actions = actions;
	}

	public static k a(com.badlogic.gdx.d.a.a_2... actions) {
		return new k(actions);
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
		while (index < actions.length) {
			if (!actions[index].act(delta)) {
				return false;
			}
			index++;
			// Here the next action starts in the same frame with zero delta; libGDX's sequence
			// starts it on a later act.
			delta = 0;
		}
		return true;
	}

	@Override
	public void restart() {
		super.restart();
		index = 0;
		for (com.badlogic.gdx.d.a.a_2 action : actions) {
			action.restart();
		}
	}
}
