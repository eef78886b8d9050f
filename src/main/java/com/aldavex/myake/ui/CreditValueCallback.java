/*
 * Receives a string result on behalf of the credit activity and discards it; the stored activity
 * is never used.
 */
package com.aldavex.myake.ui;

import android.webkit.ValueCallback;

final class CreditValueCallback implements ValueCallback<String> {

	final CreditActivity activity;

	CreditValueCallback(CreditActivity creditActivity) {
		activity = creditActivity;
	}

	@Override
	public void onReceiveValue(String value) {}

}
