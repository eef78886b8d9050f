/*
 * Opens a treatment entry when its row is tapped. The entry at the index returned by
 * ProjectTreatmentAdapter.findProjectPosition picks the target: status "open" goes to
 * PublisgAddBinliAct with extra flag 1, and any other status goes to BingLiDetailAct.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.ui.BingLiDetailAct;
import com.aldavex.myake.ui.PublisgAddBinliAct;

final class BinliItemClickListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;
	/**
	 * Row index as bound, which findProjectPosition turns into the index used with owner.items.
	 */
	private final int position;
	private final TreatmentEntry entry;

	BinliItemClickListener(ProjectTreatmentAdapter owner, int position, TreatmentEntry entry) {
		this.owner = owner;
		this.position = position;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// owner.intent must be set before startEditSubProject, which receives both the captured entry and
		// the entry found by real position.
		TreatmentEntry detailEntry = owner.items.get(ProjectTreatmentAdapter.findProjectPosition(owner, position));
		// Exact match, so a null status or any other text picks the detail screen.
		if ("open".equals(detailEntry.status)) {
			owner.intent = new Intent(owner.context, PublisgAddBinliAct.class);
			owner.intent.putExtra("flag", 1);
		} else {
			owner.intent = new Intent(owner.context, BingLiDetailAct.class);
		}
		detailEntry = owner.items.get(ProjectTreatmentAdapter.findProjectPosition(owner, position));
		ProjectTreatmentAdapter.startEditSubProject(owner, entry, detailEntry);
	}
}
