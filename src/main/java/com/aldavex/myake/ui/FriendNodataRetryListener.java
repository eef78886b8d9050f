/*
 * Retry click handler for the friend list's no-data layout. It ends any refresh in progress, then
 * starts a new one on the list view.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class FriendNodataRetryListener
    implements android.view.View.OnClickListener
{

    FriendNodataRetryListener(MsgCenterFriendHandler msgcenterfriendhandler)
    {
        owner = msgcenterfriendhandler;
    }

    public final void onClick(View view)
    {
        owner.activity.listView.onRefreshComplete();
        owner.activity.listView.setRefreshing();
    }

    final MsgCenterFriendHandler owner;
}
