package com.aldavex.myake.ui;

/**
 * Completes the pull refresh of the chat list and scrolls it to the given
 * position; tells the user when there are no more local messages.
 */
final class ScrollToPositionTask implements Runnable {
    private final int position;
    final YakeHelpChatAct chatAct;

    ScrollToPositionTask(YakeHelpChatAct chatAct, int position) {
        this.chatAct = chatAct;
        this.position = position;
    }

    @Override
    public void run() {
        // pullListView.onRefreshComplete() runs before the jump to position. The toast repeats on every run while
        // noMoreHistory stays set.
        chatAct.pullListView.onRefreshComplete();
        chatAct.chatListView.setSelection(position);
        if (chatAct.noMoreHistory) {
            chatAct.toastShort("没有更多本地消息了", true);
        }
    }
}
