/*
 * Keeps every link tapped on the about page inside the activity's own WebView, recording the
 * current address on the activity.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;

final class AboutWeWebClient extends HtmlWebViewClient {

	final AboutWeAct activity;

	AboutWeWebClient(AboutWeAct aboutWeAct) {
		activity = aboutWeAct;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.url = url;
		activity.webView.loadUrl(url);
		// Returning true tells the WebView the load was handled here, so no other app is asked to
		// open the link.
		return true;
	}
}
