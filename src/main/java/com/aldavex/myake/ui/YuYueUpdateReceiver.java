/*
 * On the update broadcast, removes the adapter row at the screen's selectedIndex. It does so only
 * when an index is set (not -1) and the index is below the adapter's count.
 */
package com.aldavex.myake.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class YuYueUpdateReceiver extends BroadcastReceiver
{

    YuYueUpdateReceiver(MsgCenterYuYueListAct msgcenteryueyuelistact)
    {
        owner = msgcenteryueyuelistact;
    }

    public final void onReceive(Context context, Intent intent)
    {
        // Example: with 3 rows, a selectedIndex of 2 is removed, while 3 fails the count check and
        // is ignored.
        if(intent.getAction().equals("action_update_yuyue_msg_list") && owner.selectedIndex != -1 && owner.adapter.getCount() > owner.selectedIndex)
            owner.adapter.removeItem(owner.selectedIndex);
    }

    final MsgCenterYuYueListAct owner;
}
