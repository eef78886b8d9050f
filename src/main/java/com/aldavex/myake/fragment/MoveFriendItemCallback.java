/*
 * Runs the move once a target group is picked. With a network it shows loading and starts
 * MoveGroupTask with the friend's uid and the picked item value; without one it only shows a
 * no-network toast.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.widget.ItemClickListener;

final class MoveFriendItemCallback implements ItemClickListener {

	private final String uid;
	final MoveFriendClickListener parent;

	MoveFriendItemCallback(MoveFriendClickListener parent, String uid) {
		this.parent = parent;
		this.uid = uid;
	}

	@Override
	public final void onItemClick(int gid, String itemVal) {
		final FriendGroupFragment frag = parent.fragment;
		if (frag.baseAct.isNetworkAvailable()) {
			frag.baseAct.loading();
			new Thread(new MoveGroupTask(frag, uid, itemVal)).start();
		} else {
			frag.toastShort("您的网络不给力噢...", true);
		}
	}
}
