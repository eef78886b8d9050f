/*
 * Looks up one boolean in the default shared preferences and returns defaultValue when the key is
 * absent.
 */
package com.selrelio.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default preferences.
 */
public final class PreferenceUtils {

	private PreferenceUtils() {
	}

	public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}
}
