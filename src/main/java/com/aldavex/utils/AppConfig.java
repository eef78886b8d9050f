package com.aldavex.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 选图设置 */
public final class AppConfig {
	/** 本次最多可选的图片数, set by the screen that opens the picker */
	public static int maxSelectCount = 9;
	/** the picker screens that are open, so they can be closed together */
	public static List<Activity> activityList = new ArrayList<Activity>();
}
