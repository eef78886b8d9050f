/*
 * Broadcast receiver that, on the INTENT_BROCAST_LOGINED action, runs the loaded page's logined
 * function with the session key and current user id; other actions do nothing.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldavex.myake.base.MyGloble;

final class LoginReceiver extends BroadcastReceiver {
	final AnLiWebRefreshFragment fragment;
	LoginReceiver(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("INTENT_BROCAST_LOGINED")){
			String url="javascript:logined('"+MyGloble.getInstance().getSessionKey()+"','"+MyGloble.getCurrentUserId()+"')";
			fragment.pWebView.getRefreshableView().loadUrl(url);
		}
	}
}
