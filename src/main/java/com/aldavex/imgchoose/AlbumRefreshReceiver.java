/*
 * Redraws the album grid when its broadcast arrives, then unregisters itself, so each registration
 * handles a single broadcast.
 */
package com.aldavex.imgchoose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AlbumRefreshReceiver extends BroadcastReceiver {

	final AlbumActivity albumActivity;

	AlbumRefreshReceiver(AlbumActivity album) {
		super();
		this.albumActivity = album;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		albumActivity.gridAdapter.notifyDataSetChanged();
		context.unregisterReceiver(this);
	}
}
