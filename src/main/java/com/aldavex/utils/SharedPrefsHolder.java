/*
 * Opens the named preferences file in private mode and keeps it together with one editor obtained
 * at construction.
 */
package com.aldavex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsHolder {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public SharedPrefsHolder(Context context, String prefsName) {
		this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		this.editor = prefs.edit();
	}
}
