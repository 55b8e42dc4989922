// Engine stand-in: screen transition, a full-screen overlay fading from opaque to clear.
package com.badlogic.gdx;

public class m {
	private static final float DURATION = 0.3f;

	private final com.badlogic.gdx.graphics.g2d.c region;
	private com.badlogic.gdx.graphics.g2d.a batch;
	private float time;

	public m(com.badlogic.gdx.graphics.g2d.c region) {
		this.region = region;
	}

	void start() {
		time = 0;
	}

	/** Draws one frame of the fade; false once it has ended. */
	boolean draw(float delta, d_2 game) {
		time += delta;
		float alpha = 1 - time / DURATION;
		if (alpha <= 0) {
			return false;
		}
		if (batch == null) {
			batch = new com.badlogic.gdx.graphics.g2d.a();
		}
		batch.a();
		batch.setColor(1, 1, 1, alpha);
		batch.a(region, 0, 0, game.e, game.f_2);
		batch.b();
		return true;
	}
}
