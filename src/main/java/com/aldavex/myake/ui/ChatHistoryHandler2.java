package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for ChatNetHistoryAct's message requests.
 *
 * Messages:
 *   93/222 -> error toast
 *   94     -> access$500(msg, true) then access$600(false)
 *   111    -> access$500(msg, false)
 */
final class ChatHistoryHandler2 extends Handler {
    final ChatNetHistoryAct chatHistoryAct;

    ChatHistoryHandler2(ChatNetHistoryAct chatHistoryAct) {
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
                // Only code 94 calls access$600, and only after the message has been handed to
                // access$500.
                ChatNetHistoryAct.access$500(chatHistoryAct, msg, true);
                ChatNetHistoryAct.access$600(chatHistoryAct, false);
                break;
            case 111:
                ChatNetHistoryAct.access$500(chatHistoryAct, msg, false);
                break;
            case 222:
                chatHistoryAct.toastShort("获取消息失败", true);
                break;
        }
    }
}
