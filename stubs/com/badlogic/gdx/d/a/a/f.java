// Engine stand-in: Forever (restarts its action each time it ends; never ends itself).
package com.badlogic.gdx.d.a.a;

public class f extends com.badlogic.gdx.d.a.a_2 {
	private final com.badlogic.gdx.d.a.a_2 action;

	private f(com.badlogic.gdx.d.a.a_2 action) {
		this.action = action;
	}

	public static f a(com.badlogic.gdx.d.a.a_2 action) {
		return new f(action);
	}

	@Override
	public void setTarget(com.badlogic.gdx.d.a.b_2 actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	@Override
	protected boolean run(float delta) {
		if (action.act(delta)) {
			action.restart();
		}
		return false;
	}

	@Override
	public void restart() {
		super.restart();
		action.restart();
	}
}
