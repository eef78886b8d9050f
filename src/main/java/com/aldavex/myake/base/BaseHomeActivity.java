package com.aldavex.myake.base;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.aldavex.myake.R;

/**
 * 患者主页的基类: patient header, three tabs (consultation, appointments, programs) over
 * fragment_container, back (left) leaves through onExit and the right button edits the patient.
 */
public abstract class BaseHomeActivity extends TitleBar {

	public abstract void showConsultFragment();

	public abstract void showAppointmentFragment();

	public abstract void showProgramFragment();

	public abstract void openEditPatient();

	public abstract void onExit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_huanzhe);
		initTitleBar();
		((RadioGroup) findViewById(R.id.home_tabs)).setOnCheckedChangeListener(new HomeTabChangeListener(this));
	}

	@Override
	public void onLeftClick() {
		onExit();
	}

	@Override
	public void onRightClick() {
		openEditPatient();
	}
}
