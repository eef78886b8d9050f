/*
 * Parses the appointment commit reply: data.res of 1 posts 41 and anything else posts 42. A
 * malformed reply or missing data object also posts 42, so every reply produces exactly one
 * message.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class YuYueCommitResponse implements StringCallback
{
    final PublishYuYueAct activity;
    
    YuYueCommitResponse(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void execute(final String response) {
        try {
            final JSONObject jobj = new JSONObject(response);
            final JSONObject data = jobj.optJSONObject("data");
            // A null data object makes this call throw, which lands in the catch and posts 42.
            final int res = data.optInt("res");
            if (res == 1) {
                activity.handler.obtainMessage(41).sendToTarget();
            }
            else {
                activity.handler.obtainMessage(42).sendToTarget();
            }
        }
        catch (Exception ex) {
            activity.handler.obtainMessage(42).sendToTarget();
        }
    }
}
