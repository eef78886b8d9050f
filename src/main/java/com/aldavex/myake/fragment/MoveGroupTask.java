/*
 * Moves a user between groups for FriendGroupFragment. It picks an endpoint and JSON field names
 * by owner.selectedUtype and sends them as the "pms" form field by POST. MoveGroupResponseHandler
 * handles the reply and posts message 39 or 38 to the owner's handler.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class MoveGroupTask implements Runnable {

    final FriendGroupFragment owner;
    /**
     * targetUid is sent unchanged as muid or tag_uid, and groupId is sent unchanged as gid.
     */
    String targetUid;
    String groupId;

    public MoveGroupTask(FriendGroupFragment owner, String targetUid,
                         String groupId) {
        this.owner = owner;
        this.targetUid = targetUid;
        this.groupId = groupId;
    }

    @Override
    public final void run() {
        Map<String, String> params = new HashMap<>();
        String url = "";
        try {
            JSONObject jsonObj = new JSONObject();
            // selectedUtype 0 uses the patient moveGroup path with duid, muid and gid. Any other
            // value uses friend_move_group.php with uid, tag_uid and gid.
            if (owner.selectedUtype == 0) {
                url = "http://app.service.example/app/patient/moveGroup";
                MyGloble.getInstance();
                jsonObj.put("duid", MyGloble.getUserInfo().getId());
                jsonObj.put("muid", targetUid);
                jsonObj.put("gid", groupId);
            } else {
                url = "http://app.service.example/m/friend_move_group.php";
                MyGloble.getInstance();
                jsonObj.put("uid", MyGloble.getUserInfo().getId());
                jsonObj.put("tag_uid", targetUid);
                jsonObj.put("gid", groupId);
            }
            params.put("pms", jsonObj.toString());
            HttpConnectionUtil.request(
                    url,
                    params,
                    HttpConnectionUtil.HttpMethod.POST,
                    new MoveGroupResponseHandler(this, url),
                    new MoveGroupLoadingListener(this));

        } catch (Exception e) {
            // Errors while building or sending the request are reported as message 38 with 9, the
            // same as a reply that cannot be parsed.
            owner.handler.obtainMessage(38, 9).sendToTarget();
        }
    }
}
