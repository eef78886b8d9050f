/*
 * Bridges the group picker back to FriendSearchAct: when a group is picked, it sends the friend
 * request for the captured uid with the chosen group's name.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.widget.ItemClickListener;

final class GroupChooseCallback implements ItemClickListener {
    final GroupChooseClickListener owner;
    private final String uid;

    GroupChooseCallback(GroupChooseClickListener groupchooseclicklistener,
            String s1) {
        super();
        owner = groupchooseclicklistener;
        uid = s1;
    }

    @Override
    public final void onItemClick(int nPosition, String sGroupName) {
        owner.activity.sendFriendRequest(uid, sGroupName);
    }
}
