package com.aldavex.myake.ui;

/**
 * Completes the pull refresh of the history list and calls
 * access$700(false).
 */
final class ChatHistoryRefreshTask implements Runnable {
    final ChatNetHistoryAct chatHistoryAct;

    ChatHistoryRefreshTask(ChatNetHistoryAct chatHistoryAct) {
        this.chatHistoryAct = chatHistoryAct;
    }

    @Override
    public void run() {
        // Both calls run on every run, n() first, then access$700 with false.
        chatHistoryAct.refreshList.onRefreshComplete();
        ChatNetHistoryAct.access$700(chatHistoryAct, false);
    }
}
