/*
 * Background job that asks the server to remove a friend found through search. activity.pageSize,
 * set from the friend's tag_utype by FriendSearchItemClickHandler, picks one of two endpoints and
 * their field names. The JSON goes in a pms form field and DeleteFriendResponseListener posts the
 * result. Any exception raised while building or starting the request becomes message 40 with 9.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 进行删除好友请求连接
 */
final class DeleteFriendRunnable implements Runnable {
    final FriendSearchAct activity;
    String friendUid;
    
    public DeleteFriendRunnable(FriendSearchAct friendsearchact, String s1) {
        super();
        activity = friendsearchact;
        friendUid = s1;
    }

    @Override
    public final void run() {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jsonobject = new JSONObject();
        try {
            String sUrl;
            // pageSize 0 (tag_utype 0, shown as 患者 in the list) uses the patient endpoint with
            // duid and muid; any other value uses uid and tag_uid.
            if (activity.pageSize == 0) {
                sUrl = "http://app.service.example/app/patient/removeMyPatient";
                jsonobject.put("duid", MyGloble.getInstance().getUserInfo().getId());
                jsonobject.put("muid", friendUid);
            } else {
                sUrl = "http://app.service.example/m/friend_del.php";
                jsonobject.put("uid", MyGloble.getInstance().getUserInfo()
                                .getId());
                jsonobject.put("tag_uid", friendUid);
            }
            map.put("pms", jsonobject.toString());
            // The chosen URL is also handed to the response listener.
            HttpConnectionUtil.request(sUrl, map, HttpConnectionUtil.HttpMethod.POST,
                    new DeleteFriendResponseListener(this, sUrl),
                    new DeleteFriendErrorListener(this));
        } catch (Exception exception) {
            activity.handler.obtainMessage(
                    40,
                    Integer.valueOf(9))
                    .sendToTarget();
        }
    }
}
