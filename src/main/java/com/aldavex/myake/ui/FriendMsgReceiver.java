/*
 * Broadcast receiver that starts a background chat-list request on the notification action. It
 * does so only while the network is available, and the reply goes to the friend list screen's
 * handler.
 */
package com.aldavex.myake.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldavex.myake.net.SendTask;

final class FriendMsgReceiver extends BroadcastReceiver
{

    FriendMsgReceiver(MsgCenterFriendListAct msgcenterfriendlistact)
    {
        owner = msgcenterfriendlistact;
    }

    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if(action.equals("com.aldavex.myake.notifidnews") && owner.isNetworkAvailable())
        {
            // Each broadcast starts a new thread. SendTask gets freshly built parameters, a fixed
            // address, the screen's handler and context, and the codes 10 and 11.
            SendTask sendtask = new SendTask(MsgCenterFriendListAct.buildParams(), "http://server.example/m/chat_recd_list.php", owner.handler, owner.baseCtx, 10, 11);
            (new Thread(sendtask)).start();
        }
    }

    final MsgCenterFriendListAct owner;
}
