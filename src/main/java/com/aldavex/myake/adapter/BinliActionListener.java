/*
 * Handles the two action buttons of a treatment entry row. The add button opens the
 * PublisgAddBinliAct editor through ProjectTreatmentAdapter.startCreateSubProject, unless yuyueId
 * is set and the entry's ccName and the owner's clinicName are both set and differ; in that case
 * showClinicMismatchDialog runs instead. The close button opens showCloseProjectDialog.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.ui.PublisgAddBinliAct;

final class BinliActionListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;
	private final TreatmentEntry entry;

	BinliActionListener(ProjectTreatmentAdapter owner, TreatmentEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_cure_addson:
			if (owner.yuyueId == null || "".equals(owner.yuyueId)) {
				// Each editor branch assigns owner.intent just before calling startCreateSubProject.
				owner.intent = new Intent(owner.context, PublisgAddBinliAct.class);
				ProjectTreatmentAdapter.startCreateSubProject(owner, entry);
			} else if (entry.ccName != null && entry.ccName.equals(owner.clinicName)) {
				// With yuyueId set, an entry whose ccName equals clinicName goes straight to the
				// editor; a null ccName skips this test.
				owner.intent = new Intent(owner.context, PublisgAddBinliAct.class);
				ProjectTreatmentAdapter.startCreateSubProject(owner, entry);
			} else if (entry.ccName != null && !"".equals(entry.ccName) && !"null".equals(entry.ccName)
					&& owner.clinicName != null && !"".equals(owner.clinicName) && !"null".equals(owner.clinicName)) {
				// Entry belongs to another clinic
				ProjectTreatmentAdapter.showClinicMismatchDialog(owner, entry);
			} else {
				// Reached when yuyueId is set and at least one name is null, empty or the text
				// "null"; e.g. ccName "A" with clinicName "null" opens the editor, while "A" with
				// "B" shows the dialog.
				owner.intent = new Intent(owner.context, PublisgAddBinliAct.class);
				ProjectTreatmentAdapter.startCreateSubProject(owner, entry);
			}
			break;
		case R.id.bt_cure_delpro:
			ProjectTreatmentAdapter.showCloseProjectDialog(owner, entry);
			break;
		default:
			break;
		}
	}
}
