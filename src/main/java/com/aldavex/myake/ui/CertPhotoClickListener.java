/*
 * On click, opens the picture chooser for the certification photo. It then stores in preferences
 * the running activity's name and a false onSaveInstanceState flag, and saves the form's state.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.utils.PrefUtils;

final class CertPhotoClickListener implements View.OnClickListener {

	final RenZhengAct activity;

	CertPhotoClickListener(final RenZhengAct renZhengAct) {
		this.activity = renZhengAct;
	}

	@Override
	public final void onClick(final View v) {
			activity.getPicChooseAlert(
					1, 0, false,
					false);
			PrefUtils
					.put(activity.baseCtx, "act_name_back",
							"act_name_back_key", activity
									.getRunningActivityName());
			PrefUtils.put(activity.baseCtx, "onSaveInstanceState",
					"onSaveInstanceState_key", false);
			// saveState is called only when the name, time and status views all exist.
			if (activity.nameEdit != null
					&& activity.timeView != null
					&& activity.statusView != null) {
				activity.saveState();
			}
	}

}
