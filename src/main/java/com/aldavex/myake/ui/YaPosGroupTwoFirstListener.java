/*
 * Check-box listener that calls checkPrimaryTeeth1To10 on the activity when ticked and
 * uncheckPrimaryTeeth1To10 when cleared, so the box drives that whole group.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class YaPosGroupTwoFirstListener implements CompoundButton.OnCheckedChangeListener {
	final YaPosTuAct yaPosActivity;

	YaPosGroupTwoFirstListener(YaPosTuAct activity) {
		super();
		this.yaPosActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			YaPosTuAct.checkPrimaryTeeth1To10(yaPosActivity);
		} else {
			YaPosTuAct.uncheckPrimaryTeeth1To10(yaPosActivity);
		}
	}
}
