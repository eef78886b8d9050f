/*
 * Holds one item parsed from a JSONObject, with its content, category id and name, use count,
 * priority and creation time.
 */
package com.aldavex.myake.entity;

import com.aldavex.myake.base.MyGloble;

import java.io.Serializable;

import org.json.JSONObject;

public class YizhuBean implements Serializable {
    public String id;
    public String content;
    public String groupId;
    public String duid;
    public String category_name;
    public boolean isSystem;
    public int useTimes;
    public int priority;
    public boolean isNew;
    public boolean isOpen;
    public String creatTiem;
    public String lastChangeTiem;
    public YizhuBean() {

    }

    public YizhuBean(JSONObject mJson) {
        content = mJson.optString("content");
        id = mJson.optString("id");
        // Not read from JSON; taken from the current user when the object is built.
        duid = MyGloble.getCurrentUserId();
        groupId = mJson.optString("category_id");
        // True only when is_system is exactly 1. isNew comes from use_cnt, so a count of 0 or a
        // missing key marks the item new. isOpen and lastChangeTiem are not set by this
        // constructor.
        isSystem = (mJson.optInt("is_system") == 1);
        useTimes = mJson.optInt("use_cnt");
        isNew = (useTimes == 0);
        priority = mJson.optInt("priority");
        category_name = mJson.optString("category_name");
        creatTiem = mJson.optString("create_time");
    }
}
