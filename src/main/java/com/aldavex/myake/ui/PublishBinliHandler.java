/*
 * Handles results for PublisgAddBinliAct. Code 10 loads categoryList, and 1000 reports failure.
 * Code 1111 reports success, sets AppFlags.isVip and closes the screen.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.config.AppFlags;

final class PublishBinliHandler extends Handler {
	final PublisgAddBinliAct activity;

	PublishBinliHandler(PublisgAddBinliAct paramPublisgAddBinliAct) {
		this.activity = paramPublisgAddBinliAct;
	}

	public final void handleMessage(Message paramMessage) {
		this.activity.hideProgress();
		switch (paramMessage.what) {
		case 10:
			this.activity.categoryList = this.activity.getZhiLiaoCateList();
			break;
		case 1000:
			this.activity.toastShort("提交失败", true);
			// Both outcomes clear submitting, so the flag does not stay set after a reply.
			this.activity.submitting = false;
			break;
		case 1111:
			this.activity.toastShort("提交成功", true);
			AppFlags.isVip = true;
			this.activity.submitting = false;
			this.activity.finish();
			break;
		default:
			break;
		}
	}
}
