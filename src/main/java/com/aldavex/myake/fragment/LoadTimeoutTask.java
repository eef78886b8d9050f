/*
 * Runnable for a delayed load check: if the fragment has not yet set loadCompleted, it ends the
 * pull-to-refresh state and hides the progress bar.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class LoadTimeoutTask implements Runnable {
	final AnLiWebRefreshFragment fragment;
	LoadTimeoutTask(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void run() {
		if (!fragment.loadCompleted) {
			fragment.pWebView.onRefreshComplete(); 
			fragment.mProgressBar.setVisibility(View.GONE);
		}
	}
}
