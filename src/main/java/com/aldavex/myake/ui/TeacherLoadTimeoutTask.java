/*
 * Delayed check that stops the pull-to-refresh and hides the progress bar if the teacher page has
 * not finished loading.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class TeacherLoadTimeoutTask implements Runnable {

	final HomeTeacherAct activity;

	TeacherLoadTimeoutTask(HomeTeacherAct paramFriendInfoAct) {
		this.activity = paramFriendInfoAct;
	}

	public final void run() {
		// When the page has already loaded, the task does nothing.
		if (!this.activity.loadCompleted) {
			this.activity.pWebView.onRefreshComplete();
			this.activity.mProgressBar.setVisibility(View.GONE);
		}
	}
}
