// Engine stand-in: FileHandle (internal files from the activity's AssetManager, class path files from the class loader).
package com.badlogic.gdx;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	private final String path;
	private final f.a type;

	public FileHandle(String path, f.a type) {
		this.path = path;
		this.type = type;
	}

	public String path() {
		return path;
	}

	/** The file of the given name in this file's folder. */
	public FileHandle sibling(String name) {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash < 0 ? name : path.substring(0, slash + 1) + name, type);
	}

	public InputStream read() {
		try {
			if (type == f.a.Internal) {
				return g.a.getAssets().open(path);
			}
			// Every type other than Internal is read through the class loader here, while libGDX
			// reads Local, External and Absolute files from the file system.
			InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
			if (in == null) {
				throw new FileNotFoundException(path);
			}
			return in;
		} catch (IOException ex) {
			throw new RuntimeException("Couldn't open file: " + path + " (" + type + ")", ex);
		}
	}

	/** readString() */
	public String e() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException ex) {
			throw new RuntimeException("Couldn't read file: " + path, ex);
		}
	}
}
