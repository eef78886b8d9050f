/*
 * Page listener for the AnLiWebRefreshFragment web view. A finished page ends the pull-to-refresh
 * state, sets loadCompleted and schedules HideProgressTask; a listed load error blanks the page
 * and shows an error overlay whose retry button calls startReq.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.aldavex.myake.widget.WebPageListener;

final class PageWebClient implements WebPageListener {
	final AnLiWebRefreshFragment fragment;
	PageWebClient(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		fragment.pWebView.onRefreshComplete();
		fragment.loadCompleted = true;
		
		// new Handler() binds to the calling thread's looper, so even with zero delay
		// HideProgressTask runs after this callback returns, not inline.
		new Handler().postDelayed(new HideProgressTask(this), 0); 
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Every listed WebViewClient error code takes the same path; other codes are ignored.
		switch (errorCode) {
		case WebViewClient.ERROR_TOO_MANY_REQUESTS:
		case WebViewClient.ERROR_REDIRECT_LOOP:
		case WebViewClient.ERROR_AUTHENTICATION:
		case WebViewClient.ERROR_BAD_URL:
		case WebViewClient.ERROR_CONNECT:
		case WebViewClient.ERROR_UNKNOWN:
		case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
		case WebViewClient.ERROR_FILE_NOT_FOUND:
		case WebViewClient.ERROR_FILE:
		case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
		case WebViewClient.ERROR_PROXY_AUTHENTICATION:
		case WebViewClient.ERROR_IO:
		case WebViewClient.ERROR_TIMEOUT:
		case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
		case WebViewClient.ERROR_HOST_LOOKUP:
			// The progress bar is hidden only if loading had not finished; the page is then
			// replaced with about:blank before the overlay, reading 案例加载失败 (case failed to load)
			// with a 重试 (retry) button, is added to web_grp.
			if (!fragment.loadCompleted)
				fragment.mProgressBar.setVisibility(View.GONE);
			fragment.myWebView.loadUrl("about:blank");
			fragment.showOnPageError(
					(RelativeLayout) fragment.web_grp,
					new RetryClickListener(this),
					"案例加载失败", "重试", 13, false);
			
			break;
			
		default:
			break;
		}
	}
}
