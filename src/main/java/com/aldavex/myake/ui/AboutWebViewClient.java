/*
 * Bridges page load events back into the owning AboutWeAct. A finished load updates the activity's
 * url and refresh state, and a failed load swaps the view to a blank page and shows a retry
 * dialog.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldavex.myake.widget.WebPageListener;

final class AboutWebViewClient implements WebPageListener {
	final AboutWeAct activity;

	AboutWebViewClient(AboutWeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// While retryCount is positive, each finished load stores the url as the page title and
		// uses up one retry, so with retryCount 2 only the first two finishes change pageTitle.
		if (activity.retryCount > 0) {
			activity.pageTitle = url;
			--activity.retryCount;
		}
		activity.url = url;
		activity.pullToRefresh.onRefreshComplete();
		activity.setPageLoaded(true);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		// Every error code listed below is handled the same way, and codes not listed fall out of
		// the switch and leave the view untouched.
		switch (errorCode) {
		case WebViewClient.ERROR_AUTHENTICATION:
		case WebViewClient.ERROR_BAD_URL:
		case WebViewClient.ERROR_CONNECT:
		case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
		case WebViewClient.ERROR_FILE:
		case WebViewClient.ERROR_FILE_NOT_FOUND:
		case WebViewClient.ERROR_HOST_LOOKUP:
		case WebViewClient.ERROR_IO:
		case WebViewClient.ERROR_PROXY_AUTHENTICATION:
		case WebViewClient.ERROR_REDIRECT_LOOP:
		case WebViewClient.ERROR_TIMEOUT:
		case WebViewClient.ERROR_TOO_MANY_REQUESTS:
		case WebViewClient.ERROR_UNKNOWN:
		case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
		case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
			// Loading a blank page first replaces whatever the failed load left in the view before
			// the retry dialog appears over the container.
			activity.webView.loadUrl("about:blank");
			activity.showOnPageError(activity.container,
					new DialogOkClickListener(this), "加载页面出错", "重试",
					13);
			break;
		}

	}
}
