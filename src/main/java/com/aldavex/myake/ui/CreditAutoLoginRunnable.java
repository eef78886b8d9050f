/*
 * Runnable that forwards a login request to the shared credits listener with the activity, its
 * WebView and that view's current URL.
 */
package com.aldavex.myake.ui;

final class CreditAutoLoginRunnable implements Runnable {

	final CreditActivity activity;

	CreditAutoLoginRunnable(CreditActivity creditActivity) {
		activity = creditActivity;
	}

	@Override
	public void run() {
		// CreditActivity.creditsListener is a static field and must be set before this runs.
		CreditActivity.creditsListener.onLoginClick(activity, activity.mWebView, activity.mWebView.getUrl());
	}

}
