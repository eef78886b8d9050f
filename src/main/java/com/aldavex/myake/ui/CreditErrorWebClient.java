/*
 * Page listener for the credit activity: a load error blanks the page and shows a retry overlay,
 * and a finished page marks the load complete.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;

import com.aldavex.myake.widget.WebPageListener;

final class CreditErrorWebClient implements WebPageListener {

	final CreditActivity activity;

	CreditErrorWebClient(CreditActivity creditActivity) {
		activity = creditActivity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Codes -1 to -15 are the WebViewClient ERROR_* values; any other code matches no case and
		// leaves the page untouched.
		switch (errorCode) {
		case -15:
		case -14:
		case -13:
		case -12:
		case -11:
		case -10:
		case -9:
		case -8:
		case -7:
		case -6:
		case -5:
		case -4:
		case -3:
		case -2:
		case -1:
			// Blanks the failed page before the overlay appears; the overlay's retry button
			// reloads the activity.
			activity.mWebView.loadUrl("about:blank");
			activity.showOnPageError(activity.web_grp, new CreditErrorRetryListener(this), "加载页面出错", "重试", 13);
			break;
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadCompleted = true;
	}

}
