/*
 * Sends the user's id and one date as JSON in the "pms" form field to time_day_list.php by POST.
 * DayListResponseHandler turns the reply into message 11 or 12 on the ScheduleFragment's
 * uiHandler.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class DayListRequestTask implements Runnable {

    private String date;
    final ScheduleFragment calendar;

    public DayListRequestTask(ScheduleFragment fragment, String date) {
        this.calendar = fragment;
        this.date = date;
    }

    @Override
    public final void run() {
        try {
            Map<String, String> params = new HashMap<>();
            String url = "";
            JSONObject jsonObj = new JSONObject();
            url = "http://app.service.example/m/time_day_list.php";
            MyGloble.getInstance();
            // getUserInfo() must return a user here. A null throws and is reported as message 12
            // by the catch.
            jsonObj.put("uid", MyGloble.getUserInfo().getId());
            jsonObj.put("date", date);
            params.put("pms", jsonObj.toString());
            HttpConnectionUtil.request(
                    url,
                    params,
                    HttpConnectionUtil.HttpMethod.POST,
                    new DayListResponseHandler(this),
                    new DayListLoadingListener(this));
        } catch (Exception e) {
            // Any failure while building or sending the request is reported as message 12, the
            // same code the response handler uses for a failed request.
            calendar.uiHandler.obtainMessage(12).sendToTarget();
            e.printStackTrace();
        }
    }
}
