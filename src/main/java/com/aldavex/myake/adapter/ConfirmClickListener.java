/*
 * On click, forwards the bound entry's name, categoryStr, categoryId, ccName and id to the owner's
 * listener.onShare; with no listener set the click does nothing.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.TreatmentEntry;

final class ConfirmClickListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;
	private final TreatmentEntry entry;

	ConfirmClickListener(ProjectTreatmentAdapter owner, TreatmentEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onShare(entry.name, entry.categoryStr, entry.categoryId, entry.ccName, entry.id);
		}
	}
}
