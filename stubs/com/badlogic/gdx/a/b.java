// Engine stand-in: Sound (opens its file on load; nothing is heard).
package com.badlogic.gdx.a;

import com.badlogic.gdx.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class b {
	private int plays;

	public b(FileHandle file) {
		try (InputStream in = file.read()) {
			in.read();
		} catch (IOException ex) {
			throw new RuntimeException("Couldn't load sound: " + file.path(), ex);
		}
	}

	/** play() */
	public void a() {
		plays++;
	}
}
