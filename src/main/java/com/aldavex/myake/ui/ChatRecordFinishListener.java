/*
 * Handles a finished voice recording by sending the file through the chat activity, or shows a
 * toast when no path came back.
 */
package com.aldavex.myake.ui;

import android.widget.Toast;

import com.selrelio.ui.selfview.RecordButton.OnFinishedRecordListener;

final class ChatRecordFinishListener implements OnFinishedRecordListener {
	final WXChatAct chatActivity;

	ChatRecordFinishListener(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void onFinishedRecord(String recordPath, int recLen) {
		System.out.println("发送音频的本地路径 = " + recordPath);
		if (recordPath != null) {
			// msgType and draftText are set first so that sendImage sees them when it sends the
			// recorded file.
			chatActivity.msgType = 3;
			try {
				recordPath.split("/");
				chatActivity.draftText = recordPath;
				chatActivity.sendImage(recordPath);
				chatActivity.chatAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(chatActivity.context, "发送失败", Toast.LENGTH_SHORT).show();
		}
	}
}
