/*
 * Reads data.res from the move-group reply and posts to FriendGroupFragment's handler. It sends
 * message 39 when res is 1, and otherwise message 38 carrying res as a boxed Integer.
 */
package com.aldavex.myake.fragment;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class MoveGroupResponseHandler implements StringCallback {
    final MoveGroupTask task;
    private final String url;

    MoveGroupResponseHandler(MoveGroupTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public final void execute(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            // A missing "data" object or bad JSON throws and is sent as message 38 with 9, the
            // same code MoveGroupTask sends for its own failures.
            final int res = jobj.optJSONObject("data").optInt("res");
            if (res == 1) {
                // request successful
                task.owner.handler.obtainMessage(39).sendToTarget();
            } else {
                task.owner.handler.obtainMessage(38, res).sendToTarget();
            }
        } catch (Exception e) {
            task.owner.handler.obtainMessage(38, 9).sendToTarget();
        }
    }
}
