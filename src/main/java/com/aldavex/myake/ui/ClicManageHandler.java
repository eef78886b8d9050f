/*
 * Handles clinic-list results for ClicManageAct. The progress indicator is hidden for every
 * message. Code 222 shows the empty layout with a network error, a retry button and a toast. Code
 * 111 passes the message to handleResult.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ClicManageHandler extends Handler {
	final ClicManageAct activity;
	
	ClicManageHandler(ClicManageAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 222:
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyText.setText("网络错误,请检查网络后重试");
			activity.retryButton.setVisibility(View.VISIBLE);
			activity.toastShort("获取诊所列表失败", true);
			break;
		case 111:
			activity.handleResult(msg);
			break;
		}
	}
}
