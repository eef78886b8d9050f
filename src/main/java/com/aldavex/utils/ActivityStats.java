package com.aldavex.utils;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面统计: counts how often each page code is shown, and remembers the page on screen.
 */
public final class ActivityStats {
	private static final Map<String, Integer> counts = new HashMap<String, Integer>();
	public static String currentPage = "";

	public static synchronized void record(Activity activity, int pageCode) {
		currentPage = activity.getClass().getSimpleName() + ":" + pageCode;
		Integer n = counts.get(currentPage);
		counts.put(currentPage, n == null ? 1 : n + 1);
		Log.d("ActivityStats", currentPage + " x" + counts.get(currentPage));
	}

	/** 统计带业务 id 的页面, e.g. one appointment */
	public static void recordPageView(Activity activity, int id) {
		record(activity, id);
	}
}
