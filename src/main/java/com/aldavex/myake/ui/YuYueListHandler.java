/*
 * Handles appointment list results for MsgCenterYuYueListAct. Each message first hides progress
 * and ends pull-to-refresh. Code 10 parses the array field into AppointmentRequest rows added to
 * appointments, then hands that list to the adapter. After code 10 or 11, the empty layout is
 * hidden when the adapter has rows and shown with a retry button otherwise.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.AppointmentRequest;

import org.json.JSONArray;
import org.json.JSONObject;

final class YuYueListHandler extends Handler
{

    YuYueListHandler(MsgCenterYuYueListAct msgcenteryueyuelistact)
    {
        owner = msgcenteryueyuelistact;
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
            // A first page (offset 0) empties the list before parsing, so a null or empty
            // response leaves no rows. A later page is appended.
            if(owner.offset == 0)
                owner.appointments.clear();
            // resetOffset is called with 0 both before and after parsing, and the offset test
            // above runs before either call.
            MsgCenterYuYueListAct.resetOffset(owner, 0);
            if(jsonobject != null)
            {
                JSONArray jsonarray = jsonobject.optJSONArray("array");
                if(jsonarray != null && jsonarray.length() > 0)
                {
                    int i = jsonarray.length();
                    for(int j = 0; j < i; j++)
                    {
                        // optJSONObject returns null for a non-object element, and that null is
                        // passed to AppointmentRequest as it is.
                        AppointmentRequest appointmentrequest = new AppointmentRequest(jsonarray.optJSONObject(j));
                        owner.appointments.add(appointmentrequest);
                    }
                }
            }
            MsgCenterYuYueListAct.resetOffset(owner, 0);
            owner.adapter.setItems(owner.appointments);
            // Example: offset 0 and an array of two objects leave exactly two rows, so the empty
            // layout is hidden. With offset 0 and no array, the list is empty and the layout is
            // shown.
            if(owner.adapter != null && owner.adapter.getCount() != 0)
            {
                owner.hideNodata(owner.emptyLayout);
                break;
            }
            owner.showNodata(owner.emptyLayout, new YuYueListRetryListener(this), "\u6682\u65e0\u6d88\u606f", "\u91cd\u8bd5", 13);
            break;
        }

        case 11:
            if(owner.adapter != null && owner.adapter.getCount() != 0)
            {
                owner.hideNodata(owner.emptyLayout);
                break;
            }
            owner.showNodata(owner.emptyLayout, new YuYueListEmptyRetryListener(this), "\u6682\u65e0\u6d88\u606f", "\u91cd\u8bd5", 13);
            break;

        default:
            break;
        }
    }

    final MsgCenterYuYueListAct owner;
}
