/*
 * Opens the category dialog of PublishAddBingLiAct through showCateDialog when clicked.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class PublishActionClickListener implements View.OnClickListener {
	final PublishAddBingLiAct activity;

	PublishActionClickListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onClick(View paramView) {
		this.activity.showCateDialog();
	}
}
