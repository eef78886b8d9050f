/*
 * Receives search outcomes for NewsSearchListAct. Message 1 hands the filled resultList to the
 * news adapter. Message 0 shows a failure toast and closes the screen.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class NewsSearchHandler extends Handler {
	final NewsSearchListAct activity;

	NewsSearchHandler(NewsSearchListAct paramNewsSearchListAct) {
		this.activity = paramNewsSearchListAct;
	}

	public final void handleMessage(Message paramMessage) {
		this.activity.hideProgress();
		switch (paramMessage.what) {
		case 0:
			((Integer) paramMessage.obj).intValue();
			this.activity.toastShort("搜索失败", true);
			this.activity.finish();
			break;
		case 1:
			this.activity.newsAdapter.setItems(this.activity.resultList);
			break;
		default:
			break;
		}
	}
}
