/*
 * Handler for the help chat that hides progress for every message, routes 70 to handleNewMessages,
 * and routes 80 and 81 to handleSendResult with true and false.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class YakeHelpHandler extends Handler {
	final YakeHelpChatAct yakeHelpActivity;

	YakeHelpHandler(YakeHelpChatAct activity) {
		super();
		this.yakeHelpActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		yakeHelpActivity.hideProgress();
		switch (msg.what) {
		case 70:
			yakeHelpActivity.handleNewMessages(msg);
			break;
		case 80:
			yakeHelpActivity.handleSendResult(msg, true);
			break;
		case 81:
			yakeHelpActivity.handleSendResult(msg, false);
		default:
			break;
		}
	}
}
