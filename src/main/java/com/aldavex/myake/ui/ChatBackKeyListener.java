/*
 * Key listener on the chat screen that makes Back close the emoji and more panels while they or
 * the keyboard are up.
 */
package com.aldavex.myake.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

final class ChatBackKeyListener implements View.OnKeyListener {
	final WXChatAct chatActivity;

	ChatBackKeyListener(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((chatActivity.windowParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
					|| chatActivity.emojiPanelShown) {
				// 输入法可见或表情已开启时，后退键只关闭输入法或表情
				chatActivity.facePanel.setVisibility(View.GONE);

				if (chatActivity.morePanel.getVisibility() == View.VISIBLE) {
					chatActivity.morePanel.setVisibility(View.GONE);
				}
				// Clearing the flag lets the next Back press fall through to normal handling,
				// because this method returns false for it.
				chatActivity.emojiPanelShown = false;
				return true;
			}
		}
		return false;
	}

}
