package com.aldavex.myake.fragment;

import android.view.View;

/**
 * Retry reloads the start page through the fragment.
 */
final class RetryClickListener3 implements android.view.View.OnClickListener {

	final MainWebViewClient client;

	RetryClickListener3(MainWebViewClient client) {
		this.client = client;
	}
	@Override
	public final void onClick(View arg0) {
		client.fragment.startPage();
	}
}
