/*
 * Runs after a page finishes loading, posted with a 100 ms delay. It hides the progress bar and
 * shows the WebView's title as the screen title.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.webkit.WebView;

final class TeacherPageTitleTask implements Runnable {

	private final WebView view;
	final TeacherWebClient client;

	TeacherPageTitleTask(TeacherWebClient paramTeacherWebClient, WebView paramWebView) {
		this.client = paramTeacherWebClient;
		this.view = paramWebView;
	}

	public final void run() {
		this.client.activity.mProgressBar.setVisibility(View.GONE);
		// String.valueOf turns a null title into the text null rather than throwing.
		this.client.activity
				.setTitleMSG(String.valueOf(this.view
						.getTitle()));
	}
}
