/*
 * Dismisses owner.closeDialog on click, without the onSelect report that ConfirmDismissListener
 * makes first.
 */
package com.aldavex.myake.adapter;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;

	PopupDismissListener(ProjectTreatmentAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.closeDialog.dismiss();
	}
}
