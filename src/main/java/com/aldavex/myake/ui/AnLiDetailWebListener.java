/*
 * Relays page events from AnLiDetailActivity's WebView. A finished page posts WebLoadCompletedTask
 * 100 ms later on the activity's handler, and a matching load error blanks the page and shows a
 * retry view inside web_grp.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;

import com.aldavex.myake.widget.WebPageListener;

/**
 * AnLiDetailActivity的网页回调：加载完成后隐藏进度；加载出错显示重试
 */
final class AnLiDetailWebListener implements WebPageListener {
	final AnLiDetailActivity activity;

	AnLiDetailWebListener(AnLiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.handler.postDelayed(new WebLoadCompletedTask(this), 100L);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Only the negative WebViewClient error codes from -15 to -1 are handled; any other code
		// is ignored.
		if (errorCode >= -15 && errorCode < 0) {
			activity.mWebView.loadUrl("about:blank");
			activity.showOnPageError(activity.web_grp, new ReloadClickListener(this), "加载页面出错", "重试", 13);
		}
	}
}
