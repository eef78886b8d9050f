package com.aldavex.myake.ui;

/**
 * Upload timeout: removes YakeHelpChatAct.msgSeparator from the given tag and checks whether
 * the message with the remaining local id was sent.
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
        // replace removes every occurrence of msgSeparator, not only a leading one.
        chatAct.checkSendTimeout(text.replace(YakeHelpChatAct.msgSeparator, ""));
    }
}
