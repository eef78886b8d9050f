/*
 * Returns the current display's width and height in pixels as floats, as the resources report them
 * at the time of the call, so the values follow the orientation.
 */
package com.talvevo.video;

import android.content.Context;

public final class ScreenMetrics {

	public static final float getScreenHeight(Context p_context) {
		return p_context.getResources().getDisplayMetrics().heightPixels;
	}

	public static final float getScreenWidth(Context p_context) {
		return p_context.getResources().getDisplayMetrics().widthPixels;
	}
}
