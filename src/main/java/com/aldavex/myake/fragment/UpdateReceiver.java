/*
 * On the update_anLiWeb broadcast, puts the fragment's pull-to-refresh web view into its
 * refreshing state; the pWebView null check skips broadcasts that arrive before the view exists.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UpdateReceiver extends BroadcastReceiver {
	
	final AnLiWebRefreshFragment fragment;
	
	UpdateReceiver(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("update_anLiWeb") && fragment.pWebView != null){
			fragment.pWebView.setRefreshing();
		}
		
	}

}
