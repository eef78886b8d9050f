/*
 * WebViewClient that keeps every link inside the same WebView and forwards page-finished and
 * load-error callbacks to an optional WebPageListener.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldavex.myake.widget.WebPageListener;

/**
 * 网页中的链接在本WebView中打开；页面加载完成、加载出错时通知WebPageListener
 */
public class HtmlWebViewClient extends WebViewClient {

	private WebPageListener listener;

	public void setWebPageListener(WebPageListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load the link itself instead of handing it to another
		// app.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Without a listener the event is dropped; the super call runs first either way.
		if (listener != null)
			listener.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (listener != null)
			listener.onReceivedError(view, errorCode, description, failingUrl);
	}
}
