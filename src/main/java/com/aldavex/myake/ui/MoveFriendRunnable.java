/*
 * Background job that moves a friend into another group. Like DeleteFriendRunnable, it checks
 * activity.pageSize, copied from the friend's tag_utype, to pick a patient or friend endpoint and
 * its field names. It sends the JSON as the pms form field and lets MoveFriendResponseListener
 * post the result. Exceptions while building or starting the request go out as 38 with 9.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 移动好友到新组连接地址
 */
final class MoveFriendRunnable implements Runnable {
    final FriendSearchAct activity;
    String friendUid;
    /**
     * Sent as gid in both branches.
     */
    String groupId;

    public MoveFriendRunnable(FriendSearchAct friendsearchact, String s1,
            String s2) {
        super();
        activity = friendsearchact;
        friendUid = s1;
        groupId = s2;
    }

    @Override
    public final void run() {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jsonobject = new JSONObject();
        try {
            String sUrl;
            // For a friend with tag_utype 0, the body is duid, muid and gid; otherwise it is uid,
            // tag_uid and gid.
            if (activity.pageSize == 0) {
                sUrl = "http://app.service.example/app/patient/moveGroup";
                jsonobject.put("duid", MyGloble.getInstance().getUserInfo().getId());
                jsonobject.put("muid", friendUid);
                jsonobject.put("gid", groupId);
            } else {
                sUrl = "http://app.service.example/m/friend_move_group.php";
                jsonobject.put("uid", MyGloble.getInstance().getUserInfo()
                                .getId());
                jsonobject.put("tag_uid", friendUid);
                jsonobject.put("gid", groupId);
            }
            map.put("pms", jsonobject.toString());
            // The chosen URL is passed to the response listener together with the request.
            HttpConnectionUtil.request(sUrl, map, HttpConnectionUtil.HttpMethod.POST,
                    new MoveFriendResponseListener(this, sUrl),
                    new MoveFriendErrorListener(this));
        } catch (Exception exception) {
            activity.handler.obtainMessage(
                    38,
                    Integer.valueOf(9))
                    .sendToTarget();
        }
    }
}
