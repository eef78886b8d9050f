/*
 * Reads the delete-group reply and posts to GroupManageActivity's handler: 38 when data.res is 1,
 * which makes the handler reload the friend lists, otherwise 39 with res.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class DeleteGroupResponseListener implements StringCallback {
    final DeleteGroupRunnable task;
    
    DeleteGroupResponseListener(DeleteGroupRunnable deletegrouprunnable) {
        super();
        task = deletegrouprunnable;
    }

    @Override
    public final void execute(String s1) {
        try {
            JSONObject jsonobject = new JSONObject(s1);
            int result = jsonobject.optJSONObject("data").optInt("res");
            if (result == 1) {
                task.activity.handler
                        .obtainMessage(38)
                        .sendToTarget();
            } else {
                // GroupManageHandler toasts only for res 0 or -1; any other res shows no message.
                task.activity.handler.obtainMessage(
                        39,
                        Integer.valueOf(result))
                        .sendToTarget();
            }
        } catch (Exception exception) {
            // Parse failures send 39 with 9, which matches neither toast branch in the handler.
            task.activity.handler.obtainMessage(
                    39,
                    Integer.valueOf(9))
                    .sendToTarget();
        }
    }
}
