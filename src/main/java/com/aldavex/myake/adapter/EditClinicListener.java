/*
 * Opens AddClicAct to edit the chosen clinic.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.ShippingAddress;
import com.aldavex.myake.ui.AddClicAct;

final class EditClinicListener implements View.OnClickListener {
	final ClinicAdapter owner;
	private final ShippingAddress clinic;

	EditClinicListener(ClinicAdapter owner, ShippingAddress clinic) {
		super();
		this.owner = owner;
		this.clinic = clinic;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, AddClicAct.class);
		// The screen receives flag 2 and the clinic id as "ccid". Because request code 666 is
		// used, the result comes back to ClicManageAct's onActivityResult.
		intent.putExtra("flag", 2);
		intent.putExtra("ccid", clinic.id);
		owner.activity.startActivityForResult(intent, 666);
	}
}
