/*
 * Dispatches the appointment screen's messages, always hiding progress first. Codes come in
 * success/failure pairs: 61/71 clinic list, 51/52 patient info, 11/12 appointment detail, 41/42
 * commit, 31/32 time schedule, 21/22 publish. A successful commit or publish broadcasts
 * action_update_huanzhe_yuyue_list and finishes the activity; failures show a toast and keep the
 * screen open.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PublishYuYueHandler extends Handler
{
    final PublishYuYueAct activity;
    
    PublishYuYueHandler(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        activity.hideProgress();
        switch (msg.what) {
            default:
                return;
            case 61:
                activity.handleClinicList(msg);
                return;
            case 71:
                // A failed clinic load marks the list as not loaded, then opens the
                // clinic-management dialog with the no-clinic tip.
                activity.markClinicsLoaded(false);
                activity.toastShort("获取诊所列表失败", true);
                activity.show2ClicManageDialog(activity, activity, activity.noClinicTip);
                return;
            case 51:
                final JSONObject jObj = (JSONObject)msg.obj;
                if (jObj != null) {
                    final JSONObject userObj = jObj.optJSONObject("obj");
                    // A reply without an obj is treated as a server data error and leaves the
                    // label unchanged.
                    if (userObj == null) {
                        activity.toastShort("服务器数据错误,请稍后重试", true);
                        return;
                    }
                    final int sex = userObj.optInt("sex");
                    String sexStr;
                    // optInt returns 0 for a missing key as well, so a missing sex shows female
                    // (女) and any non-zero value shows male (男).
                    if (sex == 0) {
                        sexStr = "女";
                    }
                    else {
                        sexStr = "男";
                    }
                    String age = userObj.optString("age");
                    // optString turns a JSON null into the text "null", so it is blanked here;
                    // e.g. sex 1 and age 30 give "男  30", sex 1 and null age give "男  ".
                    if (age == null || "null".equals(age)) {
                        age = "";
                    }
                    activity.clinicLabel.setText(String.valueOf(sexStr) + "  " + age);
                }
                return;
            case 52:
                activity.toastShort("获取用户信息失败", true);
                return;
            case 11:
                // looper is set by the detail response before code 11 is posted; a null looper
                // leaves the fields as they were.
                if (activity.looper != null) {
                    activity.dateText.setText(activity.looper.sdate);
                    // A null or literal "null" time clears the time field instead of showing the
                    // text.
                    if (activity.looper.req_time_str != null && !"null".equals(activity.looper.req_time_str)) {
                        activity.timeText.setText(activity.looper.req_time_str);
                    }
                    else {
                        activity.timeText.setText("");
                    }
                    activity.remarkEdit.setText(activity.looper.remark);
                }
                return;
            case 12:
                activity.toastShort("读取预约信息失败，请重试。", true);
                return;
            case 41:
                activity.toastShort("提交成功", true);
                activity.sendBroadcast(new Intent("action_update_huanzhe_yuyue_list"));
                activity.finish();
                return;
            case 42:
                activity.toastShort("提交失败，请重试。", true);
                return;
            case 31:
                // The time dialog opens after either outcome; on failure timeSetEntity keeps
                // whatever value it held before.
                activity.showTimeSetDialog();
                return;
            case 32:
                activity.showTimeSetDialog();
                return;
            case 21:
                activity.toastShort("发布成功", true);
                activity.sendBroadcast(new Intent("action_update_huanzhe_yuyue_list"));
                activity.finish();
                return;
            case 22:
                activity.toastShort("发布失败，请重试。", true);
        }
    }
}
