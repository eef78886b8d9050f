/*
 * Text watcher that enables the chat send button only while the input holds at least one
 * character.
 */
package com.aldavex.myake.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ChatInputWatcher implements TextWatcher {
	final WXChatAct chatActivity;

	ChatInputWatcher(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every edit, so emptying the field by any means disables sending again.
		if (s.length() > 0) {
			chatActivity.sendButton.setEnabled(true);
		} else {
			chatActivity.sendButton.setEnabled(false);
		}

	}

}
