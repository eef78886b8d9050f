/*
 * Can run on any thread; it hands the loading dialog dismissal to the UI thread through
 * HideLoadingRunnable.
 */
package com.aldavex.myake.base;

final class HideLoadingTask implements Runnable {
	final BaseActivity2 activity;

	HideLoadingTask(BaseActivity2 activity2) {
		this.activity = activity2;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new HideLoadingRunnable(this));
	}
}
