package com.aldavex.myake.ui;

/**
 * Removes YakeHelpChatAct.filePrefix from the given text and passes the rest
 * to access$700.
 */
final class StripSenderPrefixTask implements Runnable {
    final YakeHelpChatAct chatAct;
    private final String text;

    StripSenderPrefixTask(YakeHelpChatAct chatAct, String text) {
        this.chatAct = chatAct;
        this.text = text;
    }

    @Override
    public void run() {
        // replace removes every occurrence of filePrefix, not only a leading one.
        YakeHelpChatAct.access$700(chatAct, text.replace(YakeHelpChatAct.filePrefix, ""));
    }
}
