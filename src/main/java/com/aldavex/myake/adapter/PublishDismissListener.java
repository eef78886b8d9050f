/*
 * Backs the button on owner.createDialog that moves on to the editor: it opens PublisgAddBinliAct
 * for the bound entry through ProjectTreatmentAdapter.startCreateSubProject and then closes that
 * dialog.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.ui.PublisgAddBinliAct;

final class PublishDismissListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;
	private final TreatmentEntry entry;

	PublishDismissListener(ProjectTreatmentAdapter owner, TreatmentEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// The editor opens before createDialog is dismissed. owner.intent must be assigned before
		// startCreateSubProject.
		owner.intent = new Intent(owner.context, PublisgAddBinliAct.class);
		ProjectTreatmentAdapter.startCreateSubProject(owner, entry);
		owner.createDialog.dismiss();
	}
}
