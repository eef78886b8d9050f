/*
 * Reacts to web page events on the search results screen. When a page finishes, it sets
 * loadCompleted, which SearchTimeoutRunnable checks. It also ends the pull-to-refresh, hides the
 * no-data view and hides the loading view after a short delay. For the listed load errors it
 * blanks the page, hides the progress bar and shows a network-error message with a retry label.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldavex.myake.widget.WebPageListener;

final class SearchResultWebViewListener implements WebPageListener {
	
	final SearchResultAct activity;
	
	SearchResultWebViewListener(final SearchResultAct searchResultAct){
		this.activity = searchResultAct;
	}

	@Override
	//页面加载完成
	public final void onPageFinished(final WebView view, final String url) {
		activity.loadCompleted = true;
		activity.pWebView.onRefreshComplete();
		activity.mNoDataView.setVisibility(View.GONE);
		// The Handler is tied to the current thread's looper, and HideLoadingRunnable runs 100 ms
		// later.
		new Handler().postDelayed(new HideLoadingRunnable(this), 100L);
	}

	@Override
	//页面加载错误
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		// Only the listed error constants change the screen; any other code leaves the page and
		// progress bar as they are.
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
			// Loading a blank page clears the failed content before the no-data view is shown.
			activity.mWebView.loadUrl("about:blank");
			activity.mProgressBar.setVisibility(View.GONE);
			activity.shwoNodata("网络错误", "重试");
			break;
		default:
			break;
		}
	}

}
