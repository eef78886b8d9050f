/*
 * Maps the gender switch to the registration screen's sex field: checked gives 1 and unchecked
 * gives 0. Each change is printed to standard output.
 */
package com.aldavex.myake.ui;

import android.widget.CompoundButton;

final class GenderCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final RegisterFinishAct activity;

	GenderCheckListener(final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.sex = 1;
		} else {
			activity.sex = 0;
		}
		System.out.println(" 性别 ==  " + activity.sex);
	}

}
