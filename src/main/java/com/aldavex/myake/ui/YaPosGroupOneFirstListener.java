/*
 * Check-box listener that calls checkPermanentTeeth1To16 on the activity when ticked and
 * uncheckPermanentTeeth1To16 when cleared, so the box drives that whole group.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class YaPosGroupOneFirstListener implements CompoundButton.OnCheckedChangeListener {
	final YaPosTuAct yaPosActivity;

	YaPosGroupOneFirstListener(YaPosTuAct activity) {
		super();
		this.yaPosActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			YaPosTuAct.checkPermanentTeeth1To16(yaPosActivity);
		} else {
			YaPosTuAct.uncheckPermanentTeeth1To16(yaPosActivity);
		}
	}
}
