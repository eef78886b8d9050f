/*
 * Runnable that forwards a login click to the shared credits listener with the activity, its
 * WebView and the view's current URL.
 */
package com.aldavex.myake.ui;

final class CreditLoginRunnable implements Runnable {

	final CreditActivity activity;

	CreditLoginRunnable(CreditActivity creditActivity) {
		activity = creditActivity;
	}

	@Override
	public void run() {
		CreditActivity.creditsListener.onLoginClick(activity, activity.mWebView, activity.mWebView.getUrl());
	}

}
