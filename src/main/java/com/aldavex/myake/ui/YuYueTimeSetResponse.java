/*
 * Parses the time-schedule reply. When data.res is 1, it builds a TimeSetEntity from data.array
 * and then posts 31. Otherwise it posts 32, and a parse error or missing data object also posts
 * 32.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.entity.TimeSetEntity;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class YuYueTimeSetResponse implements StringCallback
{
    final PublishYuYueAct activity;
    
    YuYueTimeSetResponse(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void execute(final String response) {
        try {
            final JSONObject jobj = new JSONObject(response);
            final JSONObject data = jobj.optJSONObject("data");
            final int res = data.optInt("res");
            if (res == 1) {
                // optJSONObject yields null when "array" is missing or is not a JSON object, and
                // that null is what the constructor receives.
                activity.timeSetEntity = new TimeSetEntity(data.optJSONObject("array"));
                activity.handler.obtainMessage(31).sendToTarget();
            }
            else {
                activity.handler.obtainMessage(32).sendToTarget();
            }
        }
        catch (Exception ex) {
            // The handler opens the time dialog for 32 as well, with the previous timeSetEntity
            // still in place.
            activity.handler.obtainMessage(32).sendToTarget();
        }
    }
}
