/*
 * Runs on the UI thread and dismisses BaseActivity2's static loading dialog, but only if that
 * dialog exists and is showing.
 */
package com.aldavex.myake.base;

final class HideLoadingRunnable implements Runnable {
	final HideLoadingTask hideTask;

	HideLoadingRunnable(HideLoadingTask hideTask) {
		this.hideTask = hideTask;
	}

	public void run() {
		if (BaseActivity2.loadingDialog != null && BaseActivity2.loadingDialog.isShowing()) {
			BaseActivity2.loadingDialog.dismiss();
		}
	}
}
