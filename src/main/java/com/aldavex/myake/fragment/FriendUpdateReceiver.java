/*
 * Reacts to the two broadcasts the fragment registers. A friend-list update starts a server reload
 * and clears the stored update mark, and a new-friend tip shows or hides the footer badge
 * according to the saved flag.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldavex.utils.AppHelper;

final class FriendUpdateReceiver extends BroadcastReceiver {

	final FriendGroupFragment fragment;

	FriendUpdateReceiver(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("action_update_ren_mai_friend_list")) {
			fragment.loadFriendListFromServer();
			AppHelper.clearFriendListUpdate(context);
		} else if (intent.getAction().equals("com.aldavex.myake.action_new_friend_tips")) {
			if (AppHelper.hasNewFriendsFlag(fragment.baseAct)) {
				fragment.newFriendTips.setVisibility(View.VISIBLE);
			} else {
				fragment.newFriendTips.setVisibility(View.GONE);
			}
		}
	}
}
