package com.aldavex.myake.ui;

import android.webkit.WebView;

import com.aldavex.myake.widget.WebPageListener;

/**
 * Page callbacks for HomeTeacherAct's web view.
 */
final class TeacherWebClient implements WebPageListener {
	final HomeTeacherAct activity;

	TeacherWebClient(HomeTeacherAct activity) {
		this.activity = activity;
	}

	public void onPageFinished(WebView view, String url) {
		// Once set, TeacherLoadTimeoutTask does nothing.
		activity.loadCompleted = true;
		activity.pWebView.onRefreshComplete();
		// The title is read 100 ms after the page finishes, on the activity's handler.
		activity.handler.postDelayed(new TeacherPageTitleTask(this, view), 100);
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		int error = errorCode;
		// WebViewClient error codes that show the retry page
		switch (error) {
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
			// Covers codes -1 to -15; the failed page is blanked before the retry view
			// is shown.
			activity.mWebView.loadUrl("about:blank");
			activity.showOnPageError(activity.web_grp,
					new TeacherPageRetryListener(this), "找不到该医生的主页", "重试",
					13);
			break;
		default:
			break;
		}
	}
}
