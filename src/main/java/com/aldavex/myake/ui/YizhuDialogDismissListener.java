/*
 * Click listener that closes ChooseYizhuAct's delete dialog and does nothing when that dialog has
 * not been created.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class YizhuDialogDismissListener implements View.OnClickListener {
	final ChooseYizhuAct activity;
	
	YizhuDialogDismissListener(ChooseYizhuAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.deleteDialog != null) {
			activity.deleteDialog.dismiss();
		}
	}
}
