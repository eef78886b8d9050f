/*
 * Progress callback for the points update request that discards every progress value and keeps its
 * owning task.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class SilentLoadingListenerA implements ProgressListener {


	final PointsUpdateTask owner;

	SilentLoadingListenerA(PointsUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int downProgress) {
	}

}
