/*
 * Check-box listener for both primary groups: ticking calls the 1 to 10 and 11 to 20 check
 * methods, and clearing calls both uncheck methods in the same order.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class YaPosGroupTwoListener implements CompoundButton.OnCheckedChangeListener {
	final YaPosTuAct yaPosActivity;

	YaPosGroupTwoListener(YaPosTuAct activity) {
		super();
		this.yaPosActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			YaPosTuAct.checkPrimaryTeeth1To10(yaPosActivity);
			YaPosTuAct.checkPrimaryTeeth11To20(yaPosActivity);
		} else {
			YaPosTuAct.uncheckPrimaryTeeth1To10(yaPosActivity);
			YaPosTuAct.uncheckPrimaryTeeth11To20(yaPosActivity);
		}
	}
}
