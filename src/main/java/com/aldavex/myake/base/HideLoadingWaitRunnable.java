/*
 * UI-thread step that dismisses BaseActivity2's static loading dialog when it is non-null and
 * currently showing; otherwise it does nothing.
 */
package com.aldavex.myake.base;

final class HideLoadingWaitRunnable implements Runnable {
	final HideLoadingWaitTask hideTask;

	HideLoadingWaitRunnable(HideLoadingWaitTask hideTask) {
		this.hideTask = hideTask;
	}

	public void run() {
		if (BaseActivity2.loadingDialog != null && BaseActivity2.loadingDialog.isShowing()) {
			BaseActivity2.loadingDialog.dismiss();
		}
	}
}
