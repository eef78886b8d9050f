/*
 * Runs the clinic deletion once the user confirms in the dialog.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.ShippingAddress;
import com.aldavex.myake.net.SendTask;

final class ConfirmDeleteListener implements View.OnClickListener {
	final DeleteClickListener owner;
	private final ShippingAddress clinic;

	ConfirmDeleteListener(DeleteClickListener owner, ShippingAddress clinic) {
		this.owner = owner;
		this.clinic = clinic;
	}

	@Override
	public void onClick(View v) {
		owner.owner.activity.loading();
		// The codes 1111 and 2222 must match the delete cases in ClinicHandler. The request runs
		// on a new thread so the click handler returns at once.
		new Thread(new SendTask(ClinicAdapter.buildRequest(clinic.id), "http://service.example/app/Clinic/deleteClinic", owner.owner.handler, owner.owner.activity, 1111, 2222)).start();
		// The dialog closes right away, without waiting for the server to reply.
		owner.owner.dialog.dismiss();
	}
}
