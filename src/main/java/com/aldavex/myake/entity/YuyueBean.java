/*
 * Holds one entry parsed from a JSONObject and renames server keys to field names, such as mnick
 * to name, mhead to headImag, content to reMark and id to yyid.
 */
package com.aldavex.myake.entity;

import com.aldavex.utils.NullSafeStrings;

import java.io.Serializable;

import org.json.JSONObject;

public class YuyueBean implements Serializable {
        public String name;
        public String headImag;
        public String fromWhere;
        public String time;
        public String reMark;
        public String cName;
        public String muid;
        public String yyid;
        public String isRead;
        public YuyueBean(){

        }

        public YuyueBean(JSONObject json){
                try {
                        name= json.optString("mnick");
                        // Only name, reMark and cName go through NullSafeStrings.nullToEmpty; the
                        // other fields keep whatever optString returns.
                        name= NullSafeStrings.nullToEmpty(name);
                        headImag= json.optString("mhead");
                        fromWhere= json.optString("mtype");
                        reMark= json.optString("content");
                        reMark= NullSafeStrings.nullToEmpty(reMark);
                        time= json.optString("sdate");
                        cName= json.optString("cc_name");
                        cName= NullSafeStrings.nullToEmpty(cName);
                        muid= json.optString("muid");
                        yyid=json.optString("id");
                        isRead=json.optString("is_read");
                } catch (Exception e) {
                        // A failure leaves the field being read and every later field null. A null
                        // json fails on the first line, so every field stays null.
                        e.printStackTrace();
                }
        }
}
