/*
 * Runnable that hides the progress bar of the activity held by the listener; it touches a view, so
 * it must run on the UI thread.
 */
package com.aldavex.myake.ui;

import android.view.View;

/** 搜索结果页加载完成后隐藏进度条 */
final class HideLoadingRunnable implements Runnable {
	final SearchResultWebViewListener listener;

	HideLoadingRunnable(SearchResultWebViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.mProgressBar.setVisibility(View.GONE);
	}
}
