/*
 * Retry button on the page-error view that reloads the teacher page using the activity's current
 * url and tag_uid.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class TeacherPageRetryListener implements View.OnClickListener {

	final TeacherWebClient client;

	TeacherPageRetryListener(TeacherWebClient paramTeacherWebClient) {
		this.client = paramTeacherWebClient;
	}

	@Override
	public final void onClick(View paramView) {
		// The values are read at click time, so any later change to them is used.
		this.client.activity.startPage(this.client.activity.url,
				this.client.activity.tag_uid);
	}
}
