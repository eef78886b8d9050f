/*
 * Marks the activity's page load as done, ends the refresh on its web view and hides the progress
 * bar.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class WebLoadCompletedTask implements Runnable {
	final AnLiDetailWebListener webPageLoader;

	WebLoadCompletedTask(AnLiDetailWebListener listener) {
		super();
		this.webPageLoader = listener;
	}

	@Override
	public void run() {
		// 加载结束
		webPageLoader.activity.loadCompleted = true;
		webPageLoader.activity.pWebView.onRefreshComplete();
		webPageLoader.activity.mProgressBar.setVisibility(View.GONE);
	}
}
