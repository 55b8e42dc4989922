// Engine stand-in: Files (internal = the APK's assets, one-argument a(String) = the class path).
package com.badlogic.gdx;

public class f {
	/** FileType */
	public enum a {
		Internal, Classpath
	}

	/** getFileHandle(path, type) */
	public FileHandle a(String path, a type) {
		return new FileHandle(path, type);
	}

	/** internal(path) */
	public FileHandle b(String path) {
		return new FileHandle(path, a.Internal);
	}

	/** classpath(path) */
	public FileHandle a(String path) {
		return new FileHandle(path, a.Classpath);
	}
}
