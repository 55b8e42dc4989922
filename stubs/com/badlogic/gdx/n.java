// Engine stand-in: Preferences over Android SharedPreferences, each put committed.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class n {
	private final SharedPreferences prefs;

	n(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	/** getBoolean(key, default) */
	public boolean b(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	/** getInteger(key), 0 when absent */
	public int a(String key) {
		return prefs.getInt(key, 0);
	}

	/** putInteger */
	public void a(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	/** putBoolean */
	public void a(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
