/*
 * Background job that adds a friend group for the signed-in user. It reads the name from
 * GroupManageActivity.groupName when run, wraps the JSON body in a single form field named pms,
 * and lets AddGroupResponseListener report the result. An exception while starting the request is
 * reported directly as message 35.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AddGroupRunnable implements Runnable {
    final GroupManageActivity activity;
    
    AddGroupRunnable(GroupManageActivity groupmanageact) {
        super();
        activity = groupmanageact;
    }

    @Override
    public final void run() {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("uid", MyGloble.getInstance().getUserInfo().getId());
            jsonobject.put("name", activity.groupName);
            // top_no is sent as 0 for every new group.
            jsonobject.put("top_no", 0);
        } catch (JSONException jsonexception) {
            // A JSON error is only logged; the request still goes out with whatever fields were
            // already set.
            jsonexception.printStackTrace();
        }
        map.put("pms", jsonobject.toString());
        try {
            HttpConnectionUtil.request("http://app.service.example/m/friend_group_add.php",
                    map, HttpConnectionUtil.HttpMethod.POST,
                    new AddGroupResponseListener(this),
                    new AddGroupErrorListener(this));
        } catch (Exception exception) {
            // Same code and value 9 as the response listener's parse-error path, so the handler
            // shows the generic add-failure toast.
            activity.handler.obtainMessage(
                    35,
                    Integer.valueOf(9))
                    .sendToTarget();
        }
    }
}
