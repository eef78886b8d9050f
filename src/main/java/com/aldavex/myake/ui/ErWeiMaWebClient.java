/*
 * Page listener for the ErWeiMa activity: a load error blanks the page and shows a retry overlay,
 * and a finished page ends the refresh state.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.aldavex.myake.widget.WebPageListener;

final class ErWeiMaWebClient implements WebPageListener {

	final ErWeiMaActivity activity;

	ErWeiMaWebClient(ErWeiMaActivity erWeiMaActivity) {
		activity = erWeiMaActivity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Only the WebViewClient ERROR_* codes -1 to -15 switch to the error view; other codes are
		// ignored.
		switch (errorCode) {
		case -15:
		case -14:
		case -13:
		case -12:
		case -11:
		case -10:
		case -9:
		case -8:
		case -7:
		case -6:
		case -5:
		case -4:
		case -3:
		case -2:
		case -1:
			// The failed page is replaced with about:blank; the overlay's retry button calls
			// startPage.
			activity.mWebView.loadUrl("about:blank");
			activity.showOnPageError((RelativeLayout) activity.web_grp, new ErWeiMaRetryListener(this), "加载搜索页面出错",
					"重试", 13);
			break;
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		// Setting loadCompleted first makes a later timeout runnable do nothing.
		activity.loadCompleted = true;
		// The progress bar is hidden 100 ms later through a Handler on the calling thread's
		// looper.
		activity.pWebView.onRefreshComplete();
		(new Handler()).postDelayed(new ErWeiMaProgressHideRunnable(this), 100L);
	}

}
