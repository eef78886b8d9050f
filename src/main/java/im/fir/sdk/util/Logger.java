package im.fir.sdk.util;

import android.util.Log;

/**
 * SDK 日志, 标签 BUGHD.
 */
public final class Logger {
	private static final String TAG = "BUGHD";

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}
}
