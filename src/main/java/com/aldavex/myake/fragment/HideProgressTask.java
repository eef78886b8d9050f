/*
 * Runnable that hides the fragment's progress bar, reaching the fragment through the PageWebClient
 * that posts it after a page finishes.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class HideProgressTask implements Runnable {
	final PageWebClient parent;
	HideProgressTask(PageWebClient parent) {
		this.parent = parent; 
	}

	@Override
	public final void run() {
		parent.fragment.mProgressBar.setVisibility(View.GONE);
	
	}
}
