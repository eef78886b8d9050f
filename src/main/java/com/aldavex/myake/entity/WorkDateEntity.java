/*
 * Holds one entry parsed from a JSONObject: an id, a name and wk_id, three groups of three int
 * values (t, td and ts, plus kg_0 to kg_2) and a kg_day count. The JSON constructor fills every
 * field. getStrTime_day_up packs the td values and the kg values into one "@"-separated string,
 * while the t and ts values are reachable only through their getters.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class WorkDateEntity implements Serializable {
    private String id = "";
    private int wk_id = 0;
    private String name = "";
    private int t0 = 0;
    private int t1 = 0;
    private int t2 = 0;
    private int kg_day = 0;
    private int kg_0 = 0;
    private int kg_1 = 0;
    private int kg_2 = 0;


    private int td0 = 0;
    private int td1 = 0;
    private int td2 = 0;
    private int ts0 = 0;
    private int ts1 = 0;
    private int ts2 = 0;
    public WorkDateEntity() {
    }

    /**
     * Field initializers run before this body, so a null mJson throws on the first read, is
     * caught, and leaves every field at its declared default. A missing key gives "" or 0 through
     * optString and optInt.
     */
    public WorkDateEntity(JSONObject mJson) {

        try {

            this.id = mJson.optString("id");
            this.kg_0 = mJson.optInt("kg_0");
            this.kg_1 = mJson.optInt("kg_1");
            this.kg_2 = mJson.optInt("kg_2");
            this.kg_day = mJson.optInt("kg_day");
            this.name = mJson.optString("name");
            this.t0 = mJson.optInt("t0");
            this.t1 = mJson.optInt("t1");
            this.t2 = mJson.optInt("t2");
            this.wk_id = mJson.optInt("wk_id");

            // The td and ts values come from underscore-prefixed keys "_td0" to "_ts2", unlike t0
            // to t2, which use plain keys.
            this.td0 = mJson.optInt("_td0");
            this.td1 = mJson.optInt("_td1");
            this.td2 = mJson.optInt("_td2");
            this.ts0 = mJson.optInt("_ts0");
            this.ts1 = mJson.optInt("_ts1");
            this.ts2 = mJson.optInt("_ts2");
        }catch (Exception ex)
        {
        }
    }

    public String getId() {
        return id;
    }

    public int getKg_0() {
        return kg_0;
    }

    public int getKg_1() {
        return kg_1;
    }

    public int getKg_2() {
        return kg_2;
    }

    public int getKg_day() {
        return kg_day;
    }

    public String getName() {
        return name;
    }

    /***
     * 功能：获取以 @ 分隔的 string 值
     */
    public String getStrTime_day_up() {

        // Seven values in fixed order td0, td1, td2, kg_day, kg_0, kg_1, kg_2, joined by six
        // separators with none trailing. Example: td 1,0,1, kg_day 3 and kg 0,1,0 give
        // "1@0@1@3@0@1@0". The t and ts values are left out.
        StringBuilder content = new StringBuilder();

        content.append(td0).append("@");
        content.append(td1).append("@");
        content.append(td2).append("@");
        content.append(kg_day).append("@");
        content.append(kg_0).append("@");
        content.append(kg_1).append("@");
        content.append(kg_2);

        return content.toString();
    }

    public int getT0() {
        return t0;
    }

    public int getT1() {
        return t1;
    }

    public int getT2() {
        return t2;
    }

    public int getTd0() {
        return td0;
    }

    public int getTd1() {
        return td1;
    }

    public int getTd2() {
        return td2;
    }

    public int getTs0() {
        return ts0;
    }

    public int getTs1() {
        return ts1;
    }

    public int getTs2() {
        return ts2;
    }

    public int getWk_id() {
        return wk_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKg_0(int kg_0) {
        this.kg_0 = kg_0;
    }

    public void setKg_1(int kg_1) {
        this.kg_1 = kg_1;
    }

    public void setKg_2(int kg_2) {
        this.kg_2 = kg_2;
    }

    public void setKg_day(int kg_day) {
        this.kg_day = kg_day;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setT0(int t0) {
        this.t0 = t0;
    }

    public void setT1(int t1) {
        this.t1 = t1;
    }

    public void setT2(int t2) {
        this.t2 = t2;
    }

    public void setTd0(int td0) {
        this.td0 = td0;
    }

    public void setTd1(int td1) {
        this.td1 = td1;
    }

    public void setTd2(int td2) {
        this.td2 = td2;
    }

    public void setTs0(int ts0) {
        this.ts0 = ts0;
    }

    public void setTs1(int ts1) {
        this.ts1 = ts1;
    }

    public void setTs2(int ts2) {
        this.ts2 = ts2;
    }

    public void setWk_id(int wk_id) {
        this.wk_id = wk_id;
    }
}
