package com.aldavex.myake.base;

import android.webkit.WebView;

/** Runs a "javascript:..." url in the WebView, on the UI thread. */
final class JsRunnable implements Runnable {
	final BaseFragment fragment;
	private final WebView webView;
	private final String url;

	JsRunnable(BaseFragment fragment, WebView webView, String url) {
		this.fragment = fragment;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public final void run() {
		webView.loadUrl(url);
	}
}
