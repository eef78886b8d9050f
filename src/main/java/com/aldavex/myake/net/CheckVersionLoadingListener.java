/*
 * Progress callback for the version check request; it ignores each progress value and only holds
 * its owning task.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class CheckVersionLoadingListener implements ProgressListener {


	final CheckVersionTask owner;

	CheckVersionLoadingListener(CheckVersionTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int downProgress) {
	}

}
