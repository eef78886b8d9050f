package com.aldavex.myake.ui;

/**
 * Completes the pull refresh of the history list and clears the loading flag.
 */
final class ChatHistoryRefreshTask implements Runnable {
    final ChatNetHistoryAct chatHistoryAct;

    ChatHistoryRefreshTask(ChatNetHistoryAct chatHistoryAct) {
        this.chatHistoryAct = chatHistoryAct;
    }

    @Override
    public void run() {
        // Both calls run on every run: onRefreshComplete first, then resetLoading.
        chatHistoryAct.refreshList.onRefreshComplete();
        ChatNetHistoryAct.resetLoading(chatHistoryAct, false);
    }
}
