/*
 * Runnable that ends the Wen list's pull-to-refresh state. It skips the call while the list view
 * is null.
 */
package com.aldavex.myake.ui;

final class WenListRefreshTask
    implements Runnable
{

    WenListRefreshTask(MsgCenterWenListAct msgcenterwenlistact)
    {
        owner = msgcenterwenlistact;
    }

    public final void run()
    {
        if(owner.listView != null)
            owner.listView.onRefreshComplete();
    }

    final MsgCenterWenListAct owner;
}
