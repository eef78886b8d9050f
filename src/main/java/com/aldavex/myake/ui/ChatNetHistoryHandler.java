package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for ChatNetHistoryAct's message requests.
 *
 * Messages:
 *   93/222 -> error toast
 *   94     -> handleResult(msg, true) then stopFirstLoad
 *   111    -> handleResult(msg, false)
 */
final class ChatNetHistoryHandler extends Handler {
    final ChatNetHistoryAct chatHistoryAct;

    ChatNetHistoryHandler(ChatNetHistoryAct chatHistoryAct) {
        this.chatHistoryAct = chatHistoryAct;
    }

    @Override
    public void handleMessage(Message msg) {
        // Progress hides for every message, known code or not.
        chatHistoryAct.hideProgress();
        switch (msg.what) {
            // 93 and 222 show the same toast.
            case 93:
                chatHistoryAct.toastShort("获取消息失败", true);
                break;
            case 94:
                // Only code 94 ends the first load, and only after the message has been handled.
                ChatNetHistoryAct.handleResult(chatHistoryAct, msg, true);
                ChatNetHistoryAct.stopFirstLoad(chatHistoryAct, false);
                break;
            case 111:
                ChatNetHistoryAct.handleResult(chatHistoryAct, msg, false);
                break;
            case 222:
                chatHistoryAct.toastShort("获取消息失败", true);
                break;
        }
    }
}
