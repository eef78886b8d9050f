/*
 * Turns the month-list reply into a SparseArray of WorkDateEntity, keyed by position in "array",
 * and sends it as message 1 when data.res is 1. Any other res, or a parse failure, sends message
 * 0.
 */
package com.aldavex.myake.fragment;

import android.util.SparseArray;

import com.aldavex.myake.entity.WorkDateEntity;
import com.aldavex.utils.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

final class MonthListResponseHandler implements StringCallback {
    final MonthListRequestTask task;

    MonthListResponseHandler(MonthListRequestTask pMonthListRequestTask) {
        task = pMonthListRequestTask;
    }

    @Override
    public final void execute(String response) {
        try {
            SparseArray<WorkDateEntity> map = new SparseArray<WorkDateEntity>();
            JSONObject jsonObject = new JSONObject(response);
            JSONObject baseObj = jsonObject.optJSONObject("data");
            int res = baseObj.optInt("res");
            if (res == 1) {
                JSONArray array = baseObj.optJSONArray("array");
                // A missing or empty array still counts as success, so message 1 goes out with an
                // empty map.
                if (array != null && array.length() > 0) {
                    int len = array.length();
                    JSONObject jobj = null;

                    for (int i = 0; i < len; i++) {
                        jobj = array.optJSONObject(i);
                        // Keys are list indexes, not dates; for example, three elements give keys
                        // 0, 1 and 2.
                        map.put(i, new WorkDateEntity(jobj));
                    }
                }
                task.calendar.uiHandler.obtainMessage(1, map).sendToTarget();
            } else {
                task.calendar.uiHandler.obtainMessage(0).sendToTarget();
            }
        } catch (Exception e) {
            // request failed
            task.calendar.uiHandler.obtainMessage(0).sendToTarget();
            e.printStackTrace();
        }
    }
}
