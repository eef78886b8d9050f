/*
 * Callbacks the credit activity's host supplies for login, local refresh, share and code copy; the
 * credit runnables call them through CreditActivity.creditsListener.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;

public abstract interface CreditsListener {

	public abstract void onLoginClick(CreditActivity activity, WebView webView, String url);

	public abstract void onLocalRefresh(WebView webView, String url);

	public abstract void onShareClick(WebView webView, String title, String content, String url, String picurl);

	public abstract void onCopyCode(WebView webView, String link);

}
