/*
 * Parses the appointment-detail reply. When data.res is 1, it builds a LooperEntity from data.obj
 * and then posts 11. Otherwise it posts 12, and a parse error or missing data object also posts
 * 12.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.entity.LooperEntity;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class YuYueInfoResponse implements StringCallback
{
    final PublishYuYueAct activity;
    
    YuYueInfoResponse(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void execute(final String response) {
        try {
            final JSONObject jobj = new JSONObject(response);
            final JSONObject data = jobj.optJSONObject("data");
            final int res = data.optInt("res");
            if (res == 1) {
                // looper is assigned before the message is posted, so the handler finds the new
                // entity when it processes code 11.
                activity.looper = new LooperEntity(data.optJSONObject("obj"));
                activity.handler.obtainMessage(11).sendToTarget();
            }
            else {
                activity.handler.obtainMessage(12).sendToTarget();
            }
        }
        catch (Exception ex) {
            // An exception from the LooperEntity constructor also ends here, leaving looper
            // unchanged.
            activity.handler.obtainMessage(12).sendToTarget();
        }
    }
}
