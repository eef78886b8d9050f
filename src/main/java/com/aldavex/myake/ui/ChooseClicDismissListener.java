/*
 * Click listener that closes the add dialog held by its ChooseClicAct; addDialog must already
 * exist when the click arrives.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ChooseClicDismissListener implements View.OnClickListener {
	final ChooseClicAct activity;
	
	ChooseClicDismissListener(ChooseClicAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.addDialog.dismiss();
	}
}
