/*
 * Starts a friend request once the user picks a group. With a network it shows loading and runs
 * AddFriendRunnable on a worker thread, passing the picked item value as the target group; without
 * one it only shows a no-network toast.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.widget.ItemClickListener;

final class AddFriendItemCallback implements ItemClickListener {

	final FriendGroupFragment fragment;

	AddFriendItemCallback(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int gid, String itemVal) {
		// 向服务器请求
		if (fragment.baseAct.isNetworkAvailable()) {
			fragment.baseAct.loading();
			new Thread(new AddFriendRunnable(fragment, itemVal)).start();
		} else {
			fragment.toastShort("您的网络不给力噢...", true);
		}
	}
}
