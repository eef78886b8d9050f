/*
 * Runnable that passes a URL, fixed at construction, to the shared credits listener's local
 * refresh handler along with the activity's WebView.
 */
package com.aldavex.myake.ui;

final class CreditLocalRefreshRunnable implements Runnable {

	private final String url;
	final CreditActivity activity;

	CreditLocalRefreshRunnable(CreditActivity creditActivity, String str) {
		activity = creditActivity;
		url = str;
	}

	@Override
	public void run() {
		CreditActivity.creditsListener.onLocalRefresh(activity.mWebView, url);
	}

}
