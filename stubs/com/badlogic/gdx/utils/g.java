// Engine stand-in: Pool.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class g<T> {
	private final ArrayList<T> free = new ArrayList<T>();

	/** newObject */
	protected abstract T a();

	/** obtain */
	public T c() {
		return free.isEmpty() ? a() : free.remove(free.size() - 1);
	}

	/** free */
	public void a(T object) {
		if (object != null) {
			free.add(object);
		}
	}
}
