// Engine stand-in: the digit StringBuilder that number labels draw from.
package com.badlogic.gdx.b;

public class b implements CharSequence {
	private final StringBuilder chars;

	public b(int capacity) {
		chars = new StringBuilder(capacity);
	}

	/** Replaces the content with the decimal form of value. */
	public void a(int value) {
		chars.setLength(0);
		chars.append(value);
	}

	/** Drops a leading '-'. */
	public void a() {
		if (chars.length() > 0 && chars.charAt(0) == '-') {
			chars.deleteCharAt(0);
		}
	}

	@Override
	public int length() {
		return chars.length();
	}

	@Override
	public char charAt(int index) {
		return chars.charAt(index);
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return chars.subSequence(start, end);
	}

	@Override
	public String toString() {
		return chars.toString();
	}
}
