/*
 * Click listener that flips the chat's more panel between shown and gone.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ChatPanelToggleListener implements View.OnClickListener {
	final WXChatAct chatActivity;

	ChatPanelToggleListener(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as hidden, so a panel left INVISIBLE is set to GONE.
		if (chatActivity.morePanel.getVisibility() == View.GONE) {
			chatActivity.morePanel.setVisibility(View.VISIBLE);
		} else {
			chatActivity.morePanel.setVisibility(View.GONE);
		}
	}

}
