/*
 * Shows a toast with the given text, short or long; callers must be on a thread with a Looper,
 * normally the UI thread.
 */
package com.selrelio.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts.
 */
public final class T {

	private T() {
	}

	public static void showShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
