/*
 * On click, opens the screen's picture chooser. It passes true as third argument and saves no form
 * state.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class PhotoPickClickListener implements View.OnClickListener {

	final RegisterFinishAct activity;

	PhotoPickClickListener(
			final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onClick(final View v) {
		activity.getPicChooseAlert(1, 0, true, false);
	}

}
