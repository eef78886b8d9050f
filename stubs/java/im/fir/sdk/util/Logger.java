// Stand-in for the third-party BugHD crash SDK's internals (im.fir.sdk, not served by any registry):
// Logger, the SDK's log under the tag BUGHD.
package im.fir.sdk.util;

import android.util.Log;

public final class Logger {
	private static final String TAG = "BUGHD";

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}
}
