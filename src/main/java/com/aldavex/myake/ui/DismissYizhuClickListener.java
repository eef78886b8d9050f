/*
 * Click listener that dismisses UpdateMyYizhuAct's dialog when one is set; a null dialog is
 * skipped.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class DismissYizhuClickListener implements View.OnClickListener {
	final UpdateMyYizhuAct activity;

	DismissYizhuClickListener(UpdateMyYizhuAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}
}
