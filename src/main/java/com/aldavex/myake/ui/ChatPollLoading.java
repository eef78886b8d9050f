/*
 * Progress listener for each chat poll request; it keeps its task and does nothing with progress.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class ChatPollLoading implements ProgressListener {
	final ChatPollTask chatPollTask;

	ChatPollLoading(ChatPollTask task) {
		super();
		this.chatPollTask = task;
	}

	@Override
	public void loading(int progress) {
	}

}
