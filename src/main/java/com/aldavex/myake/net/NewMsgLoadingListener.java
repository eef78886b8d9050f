/*
 * Progress callback for the new message poll; it discards each progress value and only keeps its
 * owning task.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class NewMsgLoadingListener implements ProgressListener {


	final NewMsgPollTask owner;

	NewMsgLoadingListener(NewMsgPollTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int downProgress) {
	}

}
