/*
 * Check-box listener for both permanent groups: ticking calls the 1 to 16 and 17 to 32 check
 * methods, and clearing calls both uncheck methods in the same order.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class YaPosGroupOneListener implements CompoundButton.OnCheckedChangeListener {
	final YaPosTuAct yaPosActivity;

	YaPosGroupOneListener(YaPosTuAct activity) {
		this.yaPosActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			YaPosTuAct.checkPermanentTeeth1To16(yaPosActivity);
			YaPosTuAct.checkPermanentTeeth17To32(yaPosActivity);
		} else {
			YaPosTuAct.uncheckPermanentTeeth1To16(yaPosActivity);
			YaPosTuAct.uncheckPermanentTeeth17To32(yaPosActivity);
		}
	}
}
