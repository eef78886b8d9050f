/*
 * Click handler for the error overlay's retry button; it starts the page loading again.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ErWeiMaRetryListener implements View.OnClickListener {

	final ErWeiMaWebClient client;

	ErWeiMaRetryListener(ErWeiMaWebClient erWeiMaWebClient) {
		client = erWeiMaWebClient;
	}

	@Override
	public void onClick(View v) {
		client.activity.startPage();
	}

}
