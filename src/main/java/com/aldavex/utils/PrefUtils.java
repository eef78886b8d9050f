/*
 * Every call opens the file by name and, for writes, commits one key at once, so each put is a
 * separate synchronous disk write.
 */
package com.aldavex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named private preference file.
 */
public final class PrefUtils {

	private PrefUtils() {
	}

	private static SharedPreferences prefs(Context context, String file) {
		// Context.MODE_PRIVATE keeps the file to this app.
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String file, String key, String value) {
		// commit finishes the write before returning, and its boolean result is dropped.
		prefs(context, file).edit().putString(key, value).commit();
	}

	public static void put(Context context, String file, String key, int value) {
		prefs(context, file).edit().putInt(key, value).commit();
	}

	public static void put(Context context, String file, String key, long value) {
		prefs(context, file).edit().putLong(key, value).commit();
	}

	public static void put(Context context, String file, String key, float value) {
		prefs(context, file).edit().putFloat(key, value).commit();
	}

	/** stored as a float, read back with getFloat */
	public static void put(Context context, String file, String key, double value) {
		// Narrowed to float, so precision is lost, e.g. 123456789.0 reads back as 123456792.0.
		put(context, file, key, (float) value);
	}

	public static void put(Context context, String file, String key, boolean value) {
		prefs(context, file).edit().putBoolean(key, value).commit();
	}

	/**
	 * Reading a key with another type's getter throws ClassCastException, e.g. getInt on a key
	 * that was put as a String.
	 */
	public static String getString(Context context, String file, String key, String defValue) {
		return prefs(context, file).getString(key, defValue);
	}

	public static int getInt(Context context, String file, String key, int defValue) {
		return prefs(context, file).getInt(key, defValue);
	}

	public static long getLong(Context context, String file, String key, long defValue) {
		return prefs(context, file).getLong(key, defValue);
	}

	public static float getFloat(Context context, String file, String key, float defValue) {
		return prefs(context, file).getFloat(key, defValue);
	}

	public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
		return prefs(context, file).getBoolean(key, defValue);
	}

	public static void clear(Context context, String file) {
		// Removes every key in that one file; other preference files stay.
		prefs(context, file).edit().clear().commit();
	}
}
