/*
 * Check-box listener that calls checkPrimaryTeeth11To20 on the activity when ticked and
 * uncheckPrimaryTeeth11To20 when cleared, so the box drives that whole group.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class YaPosGroupTwoSecondListener implements CompoundButton.OnCheckedChangeListener {
	final YaPosTuAct yaPosActivity;

	YaPosGroupTwoSecondListener(YaPosTuAct activity) {
		super();
		this.yaPosActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			YaPosTuAct.checkPrimaryTeeth11To20(yaPosActivity);
		} else {
			YaPosTuAct.uncheckPrimaryTeeth11To20(yaPosActivity);
		}
	}
}
