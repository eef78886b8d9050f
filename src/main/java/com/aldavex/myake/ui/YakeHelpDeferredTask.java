/*
 * Runnable that, when run, passes the content captured at construction to the activity's
 * checkSendTimeout.
 */
package com.aldavex.myake.ui;

final class YakeHelpDeferredTask implements Runnable {
	private final String content;
	final YakeHelpChatAct yakeHelpActivity;

	YakeHelpDeferredTask(YakeHelpChatAct text, String content) {
		super();
		this.yakeHelpActivity = text;
		this.content = content;
	}

	@Override
	public void run() {
		yakeHelpActivity.checkSendTimeout(content);
	}

}
