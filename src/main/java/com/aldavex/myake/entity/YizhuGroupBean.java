/*
 * Holds one category parsed from a JSONObject, whose "name" key becomes typeName; missing keys
 * give "" or a priority of 0.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/***
 * 描述：类别
 */
public class YizhuGroupBean implements Serializable {
    public String typeName;
    public String id;
    public String create_time;
    public String last_modify;
    public int priority;
    public YizhuGroupBean() {

    }

    public YizhuGroupBean(JSONObject mJson) {
        typeName = mJson.optString("name");
        id = mJson.optString("id");
        create_time = mJson.optString("create_time");
        last_modify = mJson.optString("last_modify");
        priority = mJson.optInt("priority");
    }
}
