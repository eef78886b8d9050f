/*
 * Click handler for the retry button on the credit page's error overlay; a tap reloads the
 * activity reached through the error client.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class CreditErrorRetryListener implements View.OnClickListener {

	final CreditErrorWebClient client;

	CreditErrorRetryListener(CreditErrorWebClient creditErrorWebClient) {
		client = creditErrorWebClient;
	}

	@Override
	public void onClick(View v) {
		client.activity.reload();
	}

}
