/*
 * Retry click handler for the friend list. It ends any refresh in progress on the list view, then
 * starts a new refresh.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class FriendErrorRetryListener
    implements android.view.View.OnClickListener
{

    FriendErrorRetryListener(MsgCenterFriendHandler msgcenterfriendhandler)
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
