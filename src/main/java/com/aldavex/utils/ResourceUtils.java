package com.aldavex.utils;

import android.content.Context;

/**
 * Looks resources up by name, for the image picker screens that name their views as strings.
 */
public final class ResourceUtils {
	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	private static int getIdentifier(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(String name) {
		return getIdentifier(name, "id");
	}

	public static int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	public static String getString(String name) {
		return context.getString(getIdentifier(name, "string"));
	}
}
