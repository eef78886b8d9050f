/*
 * Turns the delete-friend reply into a message for FriendSearchAct's handler: 41 when data.res
 * equals 1, otherwise 40 with res as the payload.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class DeleteFriendResponseListener implements StringCallback {
    final DeleteFriendRunnable task;
    private final String url;

    DeleteFriendResponseListener(DeleteFriendRunnable r1, String s1) {
        super();
        task = r1;
        url = s1;
    }

    @Override
    public final void execute(String s1) {
        try {
            JSONObject jsonobject = new JSONObject(s1);
            int nResult = jsonobject.optJSONObject("data").optInt("res");
            if (nResult == 1) {
                task.activity.handler
                        .obtainMessage(41)
                        .sendToTarget();
            } else {
                // Any res other than 1 lands here, including a missing res, which optInt reads as
                // 0.
                task.activity.handler.obtainMessage(
                        40,
                        Integer.valueOf(nResult))
                        .sendToTarget();
            }
        } catch (Exception exception) {
            // Invalid JSON, or no data object (optJSONObject yields null and optInt then throws),
            // is reported as 40 with 9.
            task.activity.handler.obtainMessage(
                    40,
                    Integer.valueOf(9))
                    .sendToTarget();
        }
    }
}
