/*
 * Share-success callback for OnekeyShare that keeps its AboutUsAct and does nothing when a share
 * succeeds.
 */
package com.aldavex.myake.ui;

import cn.sharesdk.onekeyshare.OnekeyShare;

final class AboutUsShareListener implements OnekeyShare.OnShareSuccListener {
	final AboutUsAct activity;
	
	AboutUsShareListener(AboutUsAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSucc() {
	}
}
