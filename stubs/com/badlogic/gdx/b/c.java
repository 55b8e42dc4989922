// Engine stand-in: device memory utility.
package com.badlogic.gdx.b;

public final class c {
	private c() {
	}

	/** Memory available to the program, in KB. */
	public static int c() {
		return (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024);
	}
}
