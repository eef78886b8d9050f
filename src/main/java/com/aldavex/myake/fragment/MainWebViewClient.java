/*
 * Reacts to MainFragment's web view page events: a finished load marks the fragment loaded, turns
 * image loading on, ends the pull refresh and hides the progress bar shortly after, while a load
 * error swaps in an error overlay with a retry button.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.aldavex.myake.widget.WebPageListener;

final class MainWebViewClient implements WebPageListener {
	final MainFragment fragment;

	MainWebViewClient(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		 fragment.loadCompleted = true;
		 fragment.mWebView.getSettings().setLoadsImagesAutomatically(true);
		fragment.pWebView.onRefreshComplete();
		// Posted through fragment.handler with a 100 ms delay rather than hidden at once.
		fragment.handler.postDelayed(new MainWebHideProgressTask(this), 100);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		fragment.mProgressBar.setVisibility(View.GONE);
		// Codes -1 to -15 match WebViewClient's ERROR_ constants; any other code only hides the
		// progress bar.
		switch (errorCode) {
		case -1:
		case -2:
		case -3:
		case -4:
		case -5:
		case -6:
		case -7:
		case -8:
		case -9:
		case -10:
		case -11:
		case -12:
		case -13:
		case -14:
		case -15:
			// Loading a blank page clears the failed content behind the overlay.
			fragment.mWebView.loadUrl("about:blank");
			fragment.tvLoading.setVisibility(View.GONE);
			fragment.showOnPageError((RelativeLayout) fragment.web_grp, new MainWebRetryClickListener(this), "\u52a0\u8f7d\u4e3b\u9875\u5931\u8d25", "\u91cd\u8bd5", 13, true);
			break;
		}
	}

}
