/*
 * Runnable that hides the ErWeiMa activity's progress bar once the page has finished.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ErWeiMaProgressHideRunnable implements Runnable {

	final ErWeiMaWebClient client;

	ErWeiMaProgressHideRunnable(ErWeiMaWebClient erWeiMaWebClient) {
		client = erWeiMaWebClient;
	}

	@Override
	public void run() {
		client.activity.mProgressBar.setVisibility(View.GONE);
	}

}
