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
			YaPosTuAct.selectGroupOneFirst(yaPosActivity);
			YaPosTuAct.selectGroupOneSecond(yaPosActivity);
		} else {
			YaPosTuAct.deselectGroupOneFirst(yaPosActivity);
			YaPosTuAct.deselectGroupOneSecond(yaPosActivity);
		}
	}
}
