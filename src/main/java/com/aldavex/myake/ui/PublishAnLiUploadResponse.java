/*
 * Parses the publish reply and posts the outcome to the activity's handler. A res of 1 sends
 * message 1. Any other res sends message 0 with that res as obj.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class PublishAnLiUploadResponse implements StringCallback
{
    final PublishAnLiUploadTask task;
    
    PublishAnLiUploadResponse(final PublishAnLiUploadTask task) {
        this.task = task;
    }
    
    @Override
    public final void execute(final String response) {
        try {
            final JSONObject jo = new JSONObject(response);
            final JSONObject data = jo.optJSONObject("data");
            // A missing data object leaves data null, so this call throws and the catch sends
            // message 0 with 8.
            final int res = data.optInt("res");
            if (res == 1) {
                task.activity.handler.obtainMessage(res).sendToTarget();
            }
            else {
                task.activity.handler.obtainMessage(0, res).sendToTarget();
            }
        }
        catch (Exception e) {
            task.activity.handler.obtainMessage(0, 8).sendToTarget();
            e.printStackTrace();
        }
    }
}
