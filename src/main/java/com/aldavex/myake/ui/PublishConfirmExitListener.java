/*
 * Confirm button of the exit dialog in PublishAddBingLiAct. It dismisses the dialog and discards
 * the selected images, temp photos and saved prefs before closing. This matches the cleanup
 * PublishBingLiHandler does after a successful publish.
 */
package com.aldavex.myake.ui;

import android.content.DialogInterface;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.utils.AppPrefsStore;
import com.aldavex.utils.PhotoUtils;

final class PublishConfirmExitListener implements
	  DialogInterface.OnClickListener {
	final PublishAddBingLiAct activity;

	PublishConfirmExitListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		SelectedImages.getImages().clear();
		PhotoUtils.clearTemp();
		AppPrefsStore.getInstance().clearPrefs(this.activity.baseCtx);
		this.activity.finish();
	}
}
