/*
 * Share success callback: on the ErWeiMa page it reports a points update on a new background
 * thread.
 */
package com.aldavex.myake.ui;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.aldavex.myake.net.PointsUpdateTask;

final class ErWeiMaShareSuccListener implements OnekeyShare.OnShareSuccListener {

	final ErWeiMaActivity activity;

	ErWeiMaShareSuccListener(ErWeiMaActivity erWeiMaActivity) {
		activity = erWeiMaActivity;
	}

	@Override
	public void onSucc() {
		// Shares made when isErWeiMa is false report nothing.
		if (activity.isErWeiMa) {
			(new Thread(new PointsUpdateTask(3001, null))).start();
		}
	}

}
