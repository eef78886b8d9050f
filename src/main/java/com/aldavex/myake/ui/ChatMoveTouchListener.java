/*
 * Touch listener that consumes move events and passes every other action on to the view.
 */
package com.aldavex.myake.ui;

import android.view.MotionEvent;
import android.view.View;

final class ChatMoveTouchListener implements View.OnTouchListener {
	final WXChatAct chatActivity;

	ChatMoveTouchListener(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_MOVE;
	}
}
