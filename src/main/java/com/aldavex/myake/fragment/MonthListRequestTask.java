/*
 * POSTs the user id with the calendar adapter's selected year and month to time_ym_list.php, then
 * schedules a 10-second fallback. Replies arrive through MonthListResponseHandler as message 1 or
 * 0 on uiHandler.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class MonthListRequestTask implements Runnable {
    final ScheduleFragment calendar;

    MonthListRequestTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        try {
            Map<String, String> params = new HashMap<>();
            String url = "";
            JSONObject jsonObj = new JSONObject();
            url = "http://app.service.example/m/time_ym_list.php";
            MyGloble.getInstance();
            jsonObj.put("uid", MyGloble.getUserInfo().getId());
            // yy and mm come from calendarAdapter, so the adapter must be set before this runs.
            jsonObj.put("yy", calendar.calendarAdapter.getSelectedYear());
            jsonObj.put("mm", calendar.calendarAdapter.getSelectedMonth());
            params.put("pms", jsonObj.toString());
            HttpConnectionUtil.request(
                    url,
                    params,
                    HttpConnectionUtil.HttpMethod.POST,
                    new MonthListResponseHandler(this),
                    new MonthListLoadingListener(this));
            // MonthListTimeoutTask sends message 0 after 10000 ms, whether or not a reply has come
            // by then. It is not posted when the catch below runs.
            calendar.uiHandler.postDelayed(new MonthListTimeoutTask(this), 10000);
        } catch (Exception e) {
            // A failure before the timeout is posted goes straight to message 0.
            calendar.uiHandler.obtainMessage(0).sendToTarget();
            e.printStackTrace();
        }
    }
}
