// Engine stand-in: Gdx, the static slots (app, graphics, audio, files, GL10).
package com.badlogic.gdx;

public final class g {
	/** The application. */
	public static BaseActivity a;
	public static Graphics b;
	public static Audio c;
	public static f e;
	public static com.badlogic.gdx.graphics.c g;

	private g() {
	}
}
