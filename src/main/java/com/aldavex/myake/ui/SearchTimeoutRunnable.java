/*
 * Runs after a search page load has had time to finish. If loadCompleted is still false, it stops
 * the refresh indicator and hides the progress bar; otherwise it does nothing.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class SearchTimeoutRunnable implements Runnable {
	
	final SearchResultAct activity;
	
	SearchTimeoutRunnable(final SearchResultAct searchResultAct){
		this.activity = searchResultAct;
	}

	@Override
	public final void run() {
		if (!activity.loadCompleted) {
			// loading失败
			activity.pWebView.onRefreshComplete();
			activity.mProgressBar.setVisibility(View.GONE);
		}
	}

}
