/*
 * Handles results for PublishAddBingLiAct after hiding its progress indicator. Code 12 shows a
 * failure toast. Code 13 broadcasts a list refresh, clears the selected images, temp photos and
 * saved prefs, and closes the screen. Code 10 reloads cateList.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.utils.AppPrefsStore;
import com.aldavex.utils.PhotoUtils;

final class PublishBingLiHandler extends Handler {
	final PublishAddBingLiAct activity;

	PublishBingLiHandler(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void handleMessage(Message paramMessage) {
		this.activity.hideProgress();
		switch (paramMessage.what) {
		default:
			return;
		case 12:
			this.activity.toastShort("发布失败", true);
			return;
		case 13:
			this.activity.toastShort("发布成功", true);
			Intent localIntent = new Intent("action_update_huanzhe_bingli_list");
			this.activity.sendBroadcast(localIntent);
			SelectedImages.getImages().clear();
			PhotoUtils.clearTemp();
			AppPrefsStore.getInstance().clearPrefs(this.activity.baseCtx);
			this.activity.finish();
			return;
		// Case 10 has no body, so control leaves the switch and reaches the cateList load below.
		// Every other code returns before it.
		case 10:
		}
		this.activity.cateList = this.activity.getZhiLiaoCateList();
	}
}
