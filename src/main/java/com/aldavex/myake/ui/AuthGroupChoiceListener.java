/*
 * Handles the pick from the group-choice popup that FriendAuthActionListener opens. It stores the
 * group id captured at construction as the activity keyword, then reloads requests with the chosen
 * group name.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.widget.ItemClickListener;

final class AuthGroupChoiceListener implements ItemClickListener {
	final FriendAuthActionListener owner;
	private final int position;
	private final String groupId;

	AuthGroupChoiceListener(FriendAuthActionListener owner, int position,
			String groupId) {
		this.owner = owner;
		this.position = position;
		this.groupId = groupId;
	}

	@Override
	public void onItemClick(int position, String groupName) {
		int fPosition = this.position;
		owner.activity.keyword = groupId;
		owner.activity.loadRequests(1, groupName);
	}
}
