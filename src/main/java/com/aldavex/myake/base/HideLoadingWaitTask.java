/*
 * Callable from any thread: it posts HideLoadingWaitRunnable to the activity's UI thread, which
 * closes the loading dialog.
 */
package com.aldavex.myake.base;

final class HideLoadingWaitTask implements Runnable {
	final BaseActivity2 activity;

	HideLoadingWaitTask(BaseActivity2 activity2) {
		this.activity = activity2;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new HideLoadingWaitRunnable(this));
	}
}
