/*
 * When run, posts the publish form as a single pms parameter holding the activity's JSON. The
 * request uses POST, with the response and progress callbacks handling the result.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

final class PublishAnLiUploadTask implements Runnable
{
    final PublishAnLiAct activity;
    
    PublishAnLiUploadTask(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("pms", activity.buildJson().toString());
        try {
            HttpConnectionUtil.request("http://app.example/m/weibo_add.php", params, HttpConnectionUtil.HttpMethod.POST, new PublishAnLiUploadResponse(this), new PublishAnLiUploadLoading(this));
        }
        catch (Exception e) {
            // A request that throws is reported the same way as a bad reply: message 0 with 8.
            activity.handler.obtainMessage(0, 8).sendToTarget();
            e.printStackTrace();
        }
    }
}
