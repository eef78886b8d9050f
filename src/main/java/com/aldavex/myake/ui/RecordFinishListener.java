/*
 * Checks the recorded file first and shows a failure toast when the path is null, empty, missing
 * or a directory. Otherwise, when the network is up, it saves the message, reads its id back,
 * uploads the file and adds it to the list. An exception is logged, and checkSendTimeout runs only
 * once an id was read.
 */
package com.aldavex.myake.ui;

import android.widget.Toast;

import com.aldavex.myake.config.AppFlags;
import com.selrelio.ui.selfview.RecordButton.OnFinishedRecordListener;

import java.io.File;

/**
 * OnFinishedRecordListener invoked when the RecordButton finishes capturing a
 * voice memo in YakeHelpChatAct.
 */
final class RecordFinishListener implements OnFinishedRecordListener {
    final YakeHelpChatAct chatAct;

    RecordFinishListener(YakeHelpChatAct chatAct) {
        this.chatAct = chatAct;
    }

    @Override
    public void onFinishedRecord(String filepath, int i) {
        File file = filepath == null ? null : new File(filepath);
        // The null test comes first, so the short-circuit never calls exists on a null file.
        if (filepath == null || "".equals(filepath) || !file.exists() || file.isDirectory()) {
            Toast.makeText(chatAct, "发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String mid = "";
        try {
            // Set from the recorder's value before the network check, so it changes even when
            // offline.
            AppFlags.pageIndex = i;
            if (chatAct.isNetworkAvailable()) {
                chatAct.saveMessageToDb(filepath, false);
                // mid stays empty until this returns, so an exception before it skips the
                // checkSendTimeout below.
                mid = chatAct.chatDao.getLastMessageId(chatAct.userId, "yake");
                String filename = YakeHelpChatAct.msgSeparator + mid;
                // The upload name is msgSeparator followed by the id, the form
                // StripSenderPrefixTask strips back to the bare id.
                chatAct.uploadFile(filepath, false, filename);
                chatAct.addLocalMessage(filepath, mid, false);
            } else {
                chatAct.toastShort("无网络,请检查网络后重试", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mid != null && !"".equals(mid)) {
                chatAct.checkSendTimeout(mid);
            }
        }
    }
}
