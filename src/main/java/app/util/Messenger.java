package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands messages from the loader threads to views on the main thread.
 */
public final class Messenger {
	private static Handler handler;

	public static synchronized void init() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
	}

	/** target.handleMessage(message) runs on the main thread after delayMillis. */
	public static void sendDelayed(final Message message, int delayMillis, final Handler.Callback target) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				target.handleMessage(message);
			}
		}, delayMillis);
	}
}
