// Engine stand-in: Audio (newSound / newMusic).
package com.badlogic.gdx;

public class Audio {
	/** newSound */
	public com.badlogic.gdx.a.b a(FileHandle file) {
		return new com.badlogic.gdx.a.b(file);
	}

	/** newMusic */
	public com.badlogic.gdx.a.a b(FileHandle file) {
		return new com.badlogic.gdx.a.a(file);
	}
}
