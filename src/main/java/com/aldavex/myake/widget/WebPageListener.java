/*
 * Lets another object react when a WebView finishes loading a page or fails to load one.
 */
package com.aldavex.myake.widget;

import android.webkit.WebView;

public interface WebPageListener {
	// 页面加载完成
	void onPageFinished(WebView webView, String url);

	// 加载页面出错
	void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
}
