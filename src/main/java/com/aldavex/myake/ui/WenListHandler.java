/*
 * Handles Wen list results for MsgCenterWenListAct. Each message first hides progress and ends
 * pull-to-refresh. Code 10 parses the response's array field into ChatSender rows, replaces the
 * screen's messages with them, and gives that list to the adapter. After code 10 or 11, the empty
 * layout is hidden when the adapter has rows; otherwise it is shown with a retry button that
 * restarts the refresh.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.ChatSender;

import org.json.JSONArray;
import org.json.JSONObject;

final class WenListHandler extends Handler
{

    WenListHandler(MsgCenterWenListAct msgcenterwenlistact)
    {
        owner = msgcenterwenlistact;
    }

    public final void handleMessage(Message message)
    {
        owner.hideProgress();
        if(owner.listView != null)
            owner.listView.onRefreshComplete();
        switch(message.what)
        {
        case 10:
        {
            JSONObject jsonobject = (JSONObject)message.obj;
            if(jsonobject != null)
            {
                JSONArray jsonarray = jsonobject.optJSONArray("array");
                if(jsonarray != null)
                {
                    int i = jsonarray.length();
                    // The list is replaced by the new array, an empty one too; a null response keeps
                    // the earlier messages.
                    owner.messages.clear();
                    for(int j = 0; j < i; j++)
                    {
                        // optJSONObject returns null for an element that is not a JSON object, and
                        // that null goes to ChatSender as it is.
                        ChatSender chatsender = new ChatSender(jsonarray.optJSONObject(j));
                        owner.messages.add(chatsender);
                    }
                }
            }
            owner.adapter.setItems(owner.messages);
            // Example: an array of three objects gives a count of 3 and hides the empty layout. An
            // empty array clears the list, gives a count of 0, and shows it.
            if(owner.adapter != null && owner.adapter.getCount() != 0)
            {
                owner.hideNodata(owner.emptyLayout);
                break;
            }
            owner.showNodata(owner.emptyLayout, new WenListRetryListener(this), "\u6682\u65e0\u6d88\u606f", "\u91cd\u8bd5", 13);
            break;
        }

        case 11:
            if(owner.adapter != null && owner.adapter.getCount() != 0)
            {
                owner.hideNodata(owner.emptyLayout);
                break;
            }
            // Code 10 and code 11 attach different listener classes, but both restart the list's
            // refresh the same way.
            owner.showNodata(owner.emptyLayout, new WenListEmptyRetryListener(this), "\u6682\u65e0\u6d88\u606f", "\u91cd\u8bd5", 13);
            break;

        default:
            break;
        }
    }

    final MsgCenterWenListAct owner;
}
