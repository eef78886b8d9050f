package com.aldavex.myake.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Intercepts the hardware Back key in YakeHelpChatAct.
 *
 * Rules:
 *  - if KEYCODE_BACK and the soft input mode is 4 OR the emoji panel is
 *    currently shown:
 *      * hide the emoji panel
 *      * hide the more panel if it is visible
 *      * mark the emoji panel as closed
 *      * consume the event (return true)
 *  - otherwise let the event bubble normally (return false)
 */
final class BackKeyListener implements View.OnKeyListener {
    final YakeHelpChatAct chatAct;

    BackKeyListener(YakeHelpChatAct chatAct) {
        this.chatAct = chatAct;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Back is consumed only in soft input mode 4 or while the emoji panel shows. Other keys
        // and states return false, so normal handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (chatAct.windowParams.softInputMode == 4 || chatAct.emojiShown)) {
            chatAct.facePanel.setVisibility(View.GONE);
            if (chatAct.morePanel.getVisibility() == View.VISIBLE) {
                chatAct.morePanel.setVisibility(View.GONE);
            }
            // Called once both panels are hidden, even when morePanel was already gone.
            chatAct.emojiShown = false;
            consumed = true;
        }
        return consumed;
    }
}
