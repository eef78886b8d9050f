/*
 * Keeps UpdateInfoAct.sex in step with a gender toggle, storing 1 when checked and 0 when
 * unchecked; it changes nothing else.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

/**
 * 性别: checked is male (1)
 */
final class GenderCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final UpdateInfoAct activity;

	GenderCheckedListener(final UpdateInfoAct updateInfoAct) {
		this.activity = updateInfoAct;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		activity.sex = isChecked ? 1 : 0;
	}

}
