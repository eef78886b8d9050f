/*
 * Dismisses the owner's createDialog on click, so that dialog must already exist in the owner.
 */
package com.aldavex.myake.adapter;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final ProjectTreatmentAdapter owner;

	DialogDismissListener(ProjectTreatmentAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.createDialog.dismiss();
	}
}
