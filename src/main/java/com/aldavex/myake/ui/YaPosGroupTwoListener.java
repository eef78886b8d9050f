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
			YaPosTuAct.selectGroupTwoFirst(yaPosActivity);
			YaPosTuAct.selectGroupTwoSecond(yaPosActivity);
		} else {
			YaPosTuAct.deselectGroupTwoFirst(yaPosActivity);
			YaPosTuAct.deselectGroupTwoSecond(yaPosActivity);
		}
	}
}
