/*
 * Parses the day-list reply and posts the result to the ScheduleFragment's uiHandler. It sends
 * message 11 with the "array" object when data.res is 1, and message 12 otherwise.
 */
package com.aldavex.myake.fragment;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class DayListResponseHandler implements StringCallback {
    final DayListRequestTask task;

    DayListResponseHandler(DayListRequestTask request) {
        task = request;
    }

    @Override
    public final void execute(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "data" object throws at optInt and ends in message 12 through the catch.
            JSONObject baseObj = jsonObject.optJSONObject("data");
            int res = baseObj.optInt("res");
            if (res == 1) {
                // optJSONObject yields null when "array" is absent or is not an object, so message
                // 11 can carry null.
                JSONObject result = baseObj.optJSONObject("array");
                task.calendar
                        .uiHandler
                        .obtainMessage(11,
                                result).sendToTarget(); // request successful
            } else {
                task.calendar.uiHandler.obtainMessage(12).sendToTarget(); // request failed
            }
        } catch (Exception e) {
            task.calendar.uiHandler.obtainMessage(12).sendToTarget(); // request failed
            e.printStackTrace();
        }
    }
}
