/*
 * Asks the server to make a clinic the default, showing a loading state while the request runs.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.ShippingAddress;
import com.aldavex.myake.net.SendTask;

final class SetDefaultListener implements View.OnClickListener {
	final ClinicAdapter owner;
	private final ShippingAddress clinic;

	SetDefaultListener(ClinicAdapter owner, ShippingAddress clinic) {
		super();
		this.owner = owner;
		this.clinic = clinic;
	}

	@Override
	public void onClick(View v) {
		owner.activity.loading();
		// The codes 111 and 222 must match the set-default cases in ClinicHandler. The request
		// runs on a new thread so the click handler returns at once.
		new Thread(new SendTask(ClinicAdapter.buildRequest(clinic.id), "http://service.example/app/Clinic/setDefault", owner.handler, owner.activity, 111, 222)).start();
	}
}
