/*
 * On click, reports the entry id through owner.callback.onSelect only when the status is exactly
 * "open" and a callback is set, then dismisses owner.closeDialog in every case.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.TreatmentEntry;

final class ConfirmDismissListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;
	private final TreatmentEntry entry;

	ConfirmDismissListener(ProjectTreatmentAdapter owner, TreatmentEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if ("open".equals(entry.status) && owner.callback != null) {
			owner.callback.onSelect(entry.id);
		}
		owner.closeDialog.dismiss();
	}
}
