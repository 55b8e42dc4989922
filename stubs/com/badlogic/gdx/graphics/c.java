// Engine stand-in: GL10 (the few calls the terrain makes; no GL here, so they do nothing).
package com.badlogic.gdx.graphics;

public interface c {
	/** glEnable */
	void e(int capability);

	/** glBlendFunc */
	void a(int sfactor, int dfactor);
}
