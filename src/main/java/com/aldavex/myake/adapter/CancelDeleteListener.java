/*
 * Closes the clinic delete confirmation dialog by reaching ClinicAdapter through its
 * DeleteClickListener.
 */
package com.aldavex.myake.adapter;

import android.view.View;

final class CancelDeleteListener implements View.OnClickListener {
	final DeleteClickListener owner;

	CancelDeleteListener(DeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.dialog.dismiss();
	}
	
}
