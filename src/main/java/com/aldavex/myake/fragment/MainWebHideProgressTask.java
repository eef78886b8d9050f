/*
 * Hides MainFragment's progress bar; MainWebViewClient posts it 100 ms after a page finishes
 * loading.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class MainWebHideProgressTask implements Runnable{

	final MainWebViewClient client;

	MainWebHideProgressTask(MainWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.fragment.mProgressBar.setVisibility(View.GONE);
	}

}
