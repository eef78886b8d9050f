/*
 * Click handler for the credit store's retry button; it reloads the activity reached through the
 * web client.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class CreditReloadListener implements View.OnClickListener {

	final CreditWebClient client;

	CreditReloadListener(CreditWebClient creditWebClient) {
		client = creditWebClient;
	}

	@Override
	public void onClick(View v) {
		client.activity.reload();
	}

}
