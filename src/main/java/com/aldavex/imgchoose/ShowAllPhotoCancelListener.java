/*
 * Closes the photo list on cancel, disabling the button first so that a second tap while closing
 * does nothing.
 */
package com.aldavex.imgchoose;

import android.view.View;

final class ShowAllPhotoCancelListener implements View.OnClickListener {
	final ShowAllPhoto activity;
	
	ShowAllPhotoCancelListener(ShowAllPhoto photo) {
		activity = photo;
	}
	@Override
	public final void onClick(View arg0) {
		activity.cancelButton.setClickable(false);
		activity.finish();
	}
}
