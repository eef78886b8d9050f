package com.aldavex.myake.ui;

import com.aldavex.myake.net.SendTask;

/**
 * Polls for new service chat messages.
 *
 * behaviour: when the network is available and listReady is not set, spawn a
 * SendTask for /app/kefu/get_new_msg; while resumed, reschedule itself every
 * 3s, otherwise clear threadStarted so that onResume starts it again.
 */
public final class PollNewMessagesTask implements Runnable {
    final YakeHelpChatAct chatAct;

    public PollNewMessagesTask(YakeHelpChatAct yakeHelpChatAct) {
        this.chatAct = yakeHelpChatAct;
    }

    @Override
    public void run() {
        // The request is skipped offline or while listReady is set. Rescheduling below still
        // happens.
        if (chatAct.isNetworkAvailable() && !chatAct.listReady) {
            new Thread(new SendTask(YakeHelpChatAct.buildDuidJson(),
                    "https://api.example/app/kefu/get_new_msg",
                    chatAct.handler, chatAct, 70, 71)).start();
        }
        // Polling repeats every 3000 ms only while resumed. Otherwise it stops and clears
        // threadStarted.
        if (chatAct.resumed) {
            chatAct.handler.postDelayed(this, 3000);
        } else {
            chatAct.threadStarted = false;
        }
    }
}
