// Engine stand-in: Game (virtual size, current screen, screen transitions).
package com.badlogic.gdx;

public abstract class d_2 {
	/** Virtual width. */
	public float e;
	/** Virtual height. */
	public float f_2;
	/** Default transition. */
	public m a_3;

	private o screen;
	private m transition;

	/** Create: build and return the first screen. */
	public abstract o g();

	/** setScreen with the default transition. */
	public void a(o next) {
		a(next, a_3);
	}

	/** setScreen with the given transition (null: a cut). */
	public void a(o next, m fade) {
		if (screen != null) {
			screen.a();
		}
		screen = next;
		transition = fade;
		if (fade != null) {
			fade.start();
		}
		if (next != null) {
			next.b();
			next.c();
		}
	}

	/** The current screen. */
	public o b() {
		return screen;
	}

	/** One frame: the current screen, then the transition overlay. */
	void render(float delta) {
		if (screen != null) {
			screen.a(delta);
		}
		if (transition != null && !transition.draw(delta, this)) {
			transition = null;
		}
	}
}
