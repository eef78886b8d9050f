/*
 * Copies fourteen server keys into public fields of the same names. status is read as an int and
 * every other value as a string.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 历史预约
 */
public class YuyueLiShiEntity implements Serializable {

    /**
     * Every field starts as "" or 0, so an object whose constructor fails keeps these values
     * rather than null.
     */
    public String req_time_ids = "";
    public String req_time_str = "";
    public String arr_time_ids = "";
    public String arr_time_str = "";
    public String sdate = "";
    public String create_date = "";
    public String type = "";
    public String type2 = "";
    public String muid = "";
    public String mnick = "";
    public String mhead = "";
    public String content = "";
    public String id = "";
    public int status = 0;

    public YuyueLiShiEntity(JSONObject mJson) {

        // A null mJson throws on the first read and is caught, which leaves all the defaults in
        // place. A missing or non-numeric "status" gives 0.
        try {
            this.arr_time_ids = mJson.optString("arr_time_ids");
            this.arr_time_str = mJson.optString("arr_time_str");
            this.content = mJson.optString("content");
            this.create_date = mJson.optString("create_date");
            this.id = mJson.optString("id");
            this.mhead = mJson.optString("mhead");
            this.mnick = mJson.optString("mnick");
            this.muid = mJson.optString("muid");
            this.req_time_ids = mJson.optString("req_time_ids");
            this.req_time_str = mJson.optString("req_time_str");
            this.type = mJson.optString("type");
            this.type2 = mJson.optString("type2");
            this.status=mJson.optInt("status");
            this.sdate=mJson.optString("sdate");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
