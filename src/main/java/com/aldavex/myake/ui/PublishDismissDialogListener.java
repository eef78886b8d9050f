/*
 * Dialog button that only dismisses the dialog, leaving PublishAddBingLiAct and its draft
 * untouched.
 */
package com.aldavex.myake.ui;

import android.content.DialogInterface;

final class PublishDismissDialogListener implements
		DialogInterface.OnClickListener {
	final PublishAddBingLiAct activity;

	PublishDismissDialogListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
