/*
 * Forwards to android.util.Log only while the public isDebug flag is true; d always uses the fixed
 * tag.
 */
package com.selrelio.util;

import android.util.Log;

/**
 * Log wrapper: writes only while isDebug is on.
 */
public final class L {
	/**
	 * Public and mutable: setting it to false silences every method.
	 */
	public static boolean isDebug = true;
	private static final String TAG = "myake";

	private L() {
	}

	public static void d(String msg) {
		if (isDebug)
			Log.d(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (isDebug)
			Log.e(tag, msg);
	}
}
