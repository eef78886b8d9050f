/*
 * WebViewClient for FullScreenWebAct.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 全屏网页中的链接在当前WebView中打开
 * 
 */
final class FullScreenWebViewClient extends WebViewClient {

	final FullScreenWebAct activity;

	FullScreenWebViewClient(FullScreenWebAct fullscreenwebact) {
		super();
		activity = fullscreenwebact;
	}

	/**
	 * Returning false lets the WebView load every clicked link itself instead of handing it to
	 * another app.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s1) {
		return false;
	}
}
