/*
 * Runnable that ends the pull-to-refresh state on the friend list. It skips the call while the
 * list view is null.
 */
package com.aldavex.myake.ui;

final class FriendListRefreshTask
    implements Runnable
{

    FriendListRefreshTask(MsgCenterFriendListAct msgcenterfriendlistact)
    {
        owner = msgcenterfriendlistact;
    }

    public final void run()
    {
        if(owner.listView != null)
            owner.listView.onRefreshComplete();
    }

    final MsgCenterFriendListAct owner;
}
