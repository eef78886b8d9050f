/*
 * Runnable that hands a code string, fixed at construction, to the shared credits listener's copy
 * handler together with the activity's WebView.
 */
package com.aldavex.myake.ui;

final class CreditCopyCodeRunnable implements Runnable {

	private final String code;
	final CreditActivity activity;

	CreditCopyCodeRunnable(CreditActivity creditActivity, String str) {
		activity = creditActivity;
		code = str;
	}

	@Override
	public void run() {
		CreditActivity.creditsListener.onCopyCode(activity.mWebView, code);
	}

}
