/*
 * Retry button handler for the home page error overlay shown by MainWebViewClient; a tap restarts
 * loading through fragment.startPage.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class MainWebRetryClickListener implements android.view.View.OnClickListener {

	final MainWebViewClient client;

	MainWebRetryClickListener(MainWebViewClient client) {
		this.client = client;
	}
	@Override
	public final void onClick(View arg0) {
		client.fragment.startPage();
	}
}
