/*
 * Check-box listener that calls checkPermanentTeeth17To32 on the activity when ticked and
 * uncheckPermanentTeeth17To32 when cleared, so the box drives that whole group.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class YaPosGroupOneSecondListener implements CompoundButton.OnCheckedChangeListener {
	final YaPosTuAct yaPosActivity;

	YaPosGroupOneSecondListener(YaPosTuAct activity) {
		super();
		this.yaPosActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			YaPosTuAct.checkPermanentTeeth17To32(yaPosActivity);
		} else {
			YaPosTuAct.uncheckPermanentTeeth17To32(yaPosActivity);
		}
	}
}
