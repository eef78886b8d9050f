/*
 * Click listener that asks the chat activity to open its image picker.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ChatActionClickListener implements View.OnClickListener {
	final WXChatAct chatActivity;

	ChatActionClickListener(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void onClick(View v) {
		chatActivity.openImagePicker();
	}
}
