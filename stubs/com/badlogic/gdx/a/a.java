// Engine stand-in: Music (opens its file on load and keeps its play state; nothing is heard).
package com.badlogic.gdx.a;

import com.badlogic.gdx.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class a {
	private boolean playing;
	private boolean looping;

	public a(FileHandle file) {
		try (InputStream in = file.read()) {
			in.read();
		} catch (IOException ex) {
			throw new RuntimeException("Couldn't load music: " + file.path(), ex);
		}
	}

	/** play() */
	public void a() {
		playing = true;
	}

	/** stop() */
	public void b() {
		playing = false;
	}

	/** isPlaying() */
	public boolean c() {
		return playing;
	}

	/** setLooping(true) */
	public void d() {
		looping = true;
	}
}
