/*
 * After a successful share, starts a new thread running PointsUpdateTask with code 2006 and the
 * message wrapped in braces and quotes, so message abc gives {"abc"}.
 */
package com.aldavex.myake.fragment;

import cn.sharesdk.onekeyshare.OnekeyShare.OnShareSuccListener;

import com.aldavex.myake.net.PointsUpdateTask;

final class ShareSuccessListener implements OnShareSuccListener{
	
	final AnLiWebRefreshFragment fragment;
	private final String message;
	ShareSuccessListener(AnLiWebRefreshFragment fragment, String message) {
		this.fragment = fragment; 
		this.message = message;
	}

	@Override
	public final void onSucc() {  
		new Thread(new PointsUpdateTask(2006, "{\""+message+"\"}")).start();
		
	}

}
