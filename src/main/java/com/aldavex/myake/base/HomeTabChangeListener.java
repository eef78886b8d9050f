/*
 * Maps the checked radio id of the home tabs to the matching BaseHomeActivity show method. Any
 * other id does nothing.
 */
package com.aldavex.myake.base;

import android.widget.RadioGroup;

import com.aldavex.myake.R;

/** 患者主页的标签: 咨询 / 预约 / 方案 */
final class HomeTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final BaseHomeActivity activity;

	HomeTabChangeListener(BaseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// A cleared group reports checkedId -1, which matches no branch, so no fragment is shown.
		if (checkedId == R.id.home_tab_consult) {
			activity.showConsultFragment();
		} else if (checkedId == R.id.home_tab_appointment) {
			activity.showAppointmentFragment();
		} else if (checkedId == R.id.home_tab_program) {
			activity.showProgramFragment();
		}
	}
}
