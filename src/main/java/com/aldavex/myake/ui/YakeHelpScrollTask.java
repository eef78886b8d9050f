/*
 * Runnable that selects the last row of the chat list, bringing the newest entry into view.
 */
package com.aldavex.myake.ui;

final class YakeHelpScrollTask implements Runnable {
	final YakeHelpChatAct yakeHelpActivity;

	YakeHelpScrollTask(YakeHelpChatAct activity) {
		super();
		this.yakeHelpActivity = activity;
	}

	@Override
	public void run() {
		yakeHelpActivity.chatListView.setSelection(yakeHelpActivity.chatListView.getCount() - 1);
	}
}
