/*
 * Timeout runnable: if the page still has not finished, it stops the pull-to-refresh indicator and
 * hides the progress bar.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ErWeiMaTimeoutRunnable implements Runnable {

	final ErWeiMaActivity activity;

	ErWeiMaTimeoutRunnable(ErWeiMaActivity erWeiMaActivity) {
		activity = erWeiMaActivity;
	}

	@Override
	public void run() {
		// When loadCompleted is already true, onPageFinished has done this work, so nothing
		// happens.
		if (!activity.loadCompleted) {
			activity.pWebView.onRefreshComplete();
			activity.mProgressBar.setVisibility(View.GONE);
		}
	}

}
