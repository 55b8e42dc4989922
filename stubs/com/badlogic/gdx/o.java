// Engine stand-in: Screen, with the input and back hooks the base screen answers.
package com.badlogic.gdx;

public interface o {
	/** Render one frame. */
	void a(float delta);

	/** Show. */
	void b();

	/** Hide. */
	void a();

	/** Shown: called right after b(), once the screen is current. */
	void c();

	/** Screen coordinates: virtual size, y down. */
	boolean touchDown(float x, float y, int pointer, int button);

	boolean touchUp(float x, float y, int pointer, int button);

	boolean touchDragged(float x, float y, int pointer);

	/** Android BACK. */
	void onBackPressed();
}
