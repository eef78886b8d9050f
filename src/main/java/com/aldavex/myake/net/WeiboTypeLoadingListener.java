/*
 * Progress callback for the weibo type request; each progress value is ignored, and only the
 * owning task is stored.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class WeiboTypeLoadingListener implements ProgressListener {

	final WeiboTypeTask owner;

	WeiboTypeLoadingListener(WeiboTypeTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int downProgress) {
	}

}
