/*
 * Reports a tap on a friend's call icon to the adapter's ResultCallback. It passes the group
 * index, child index and tag_uid captured when the row was bound.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.widget.ResultCallback;

final class FriendClickListener implements View.OnClickListener {
	final ExpandableFriendAdapter adapter;
	private final int childIndex;
	private final MsgFriendEntity friend;
	private final int groupIndex;

	FriendClickListener(ExpandableFriendAdapter adapter,
						int groupPosition, int childPosition, MsgFriendEntity _friend) {
		this.adapter = adapter;
		groupIndex = groupPosition;
		childIndex = childPosition;
		friend = _friend;
	}

	public final void onClick(View v) {
		// listener is read at click time, so a callback set after binding still receives taps.
		// With no callback set, the tap is ignored.
		if (this.adapter.listener != null) {
			ResultCallback localResultCallback = this.adapter.listener;

			new StringBuilder(String.valueOf(this.friend.id)).toString();
			localResultCallback.onResult(this.groupIndex, this.childIndex, this.friend.tag_uid);
		}
	}
}
