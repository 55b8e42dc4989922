// Engine stand-in: Action (runs on its target actor; its completion listener fires once, when it ends).
package com.badlogic.gdx.d.a;

public abstract class a_2 {
	protected b_2 target;
	private g listener;
	private boolean finished;

	/** setCompletionListener */
	public void a(g listener) {
		this.listener = listener;
	}

	public void setTarget(b_2 actor) {
		target = actor;
	}

	/** One step of the action; true once it has ended. */
	public final boolean act(float delta) {
		if (finished) {
			return true;
		}
		if (!run(delta)) {
			return false;
		}
		finished = true;
		if (listener != null) {
			listener.a();
		}
		return true;
	}

	/** Advances the action by delta; true when it has ended. */
	protected abstract boolean run(float delta);

	/** Makes the action run again from its start. */
	public void restart() {
		finished = false;
	}
}
