/*
 * On click, builds and shows a list dialog of job types taken from the job_data array resource.
 * getListDialog receives jobTextView together with the choices and the title.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.view.View;

import com.aldavex.myake.R;

final class JobTypeClickListener implements View.OnClickListener {

	final RegisterFinishAct activity;

	JobTypeClickListener(
			final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onClick(final View v) {
		// Dialog方式
		String title = "职业类型";
		Dialog dialog = activity.getListDialog(activity.getResources().getStringArray(R.array.job_data),
				activity.jobTextView, title);
		dialog.show();
	}
}
