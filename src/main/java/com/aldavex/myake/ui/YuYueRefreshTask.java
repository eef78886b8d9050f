/*
 * Runnable that ends the appointment list's pull-to-refresh state. It skips the call while the
 * list view is null.
 */
package com.aldavex.myake.ui;

final class YuYueRefreshTask
    implements Runnable
{

    YuYueRefreshTask(MsgCenterYuYueListAct msgcenteryueyuelistact)
    {
        owner = msgcenteryueyuelistact;
    }

    public final void run()
    {
        if(owner.listView != null)
            owner.listView.onRefreshComplete();
    }

    final MsgCenterYuYueListAct owner;
}
