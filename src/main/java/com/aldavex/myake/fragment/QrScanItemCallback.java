/*
 * Group chooser callback for a scanned uid. It sends the same add-friend request as
 * AddFriendItemCallback, with selectedUid already set from the scan result.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.widget.ItemClickListener;

final class QrScanItemCallback implements ItemClickListener {

	final FriendGroupFragment fragment;

	QrScanItemCallback(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int gid, String itemVal) {
		if (fragment.baseAct.isNetworkAvailable()) {
			fragment.baseAct.loading();
			new Thread(new AddFriendRunnable(fragment, itemVal)).start();
		} else {
			fragment.toastShort("您的网络不给力噢...", true);
		}
	}
}
