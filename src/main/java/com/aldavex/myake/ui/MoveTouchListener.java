package com.aldavex.myake.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes ACTION_MOVE events (action 2) and lets all other events through.
 */
final class MoveTouchListener implements View.OnTouchListener {
    final YakeHelpChatAct chatAct;

    MoveTouchListener(YakeHelpChatAct chatAct) {
        this.chatAct = chatAct;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 2 is ACTION_MOVE. Only moves are consumed, so taps still reach the view.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
