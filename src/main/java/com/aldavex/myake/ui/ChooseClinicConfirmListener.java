/*
 * Confirm button of ChooseClicAct's add-clinic dialog: it dismisses addDialog, then requests
 * adding the clinic captured at construction, by its id.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.RegionItem;

/** "添加": closes the confirm dialog and links the chosen clinic. */
final class ChooseClinicConfirmListener implements View.OnClickListener {
	final ChooseClicAct activity;
	private final RegionItem clinic;

	ChooseClinicConfirmListener(ChooseClicAct activity, RegionItem clinic) {
		this.activity = activity;
		this.clinic = clinic;
	}

	@Override
	public final void onClick(View v) {
		activity.addDialog.dismiss();
		activity.requestAddClinic(clinic.id);
	}
}
