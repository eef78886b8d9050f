/*
 * Handler that fills AnLiWebRefreshFragment.mList with outer categories when it receives message
 * 10. Every other message code is ignored.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.CateArrWaiEntity;

import org.json.JSONArray;
import org.json.JSONObject;

final class CategoryHandler extends Handler {
    final AnLiWebRefreshFragment fragment;

    CategoryHandler(AnLiWebRefreshFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                JSONObject json = CateArrWaiEntity
                        .cateSP2Json(fragment.getActivity());
                JSONArray arr = new JSONArray();
                try {
                    // 增加全部
                    fragment.mList.add(new CateArrWaiEntity("全部", "0", 0));
                    // A null json or a missing "array" throws inside the try and is only logged,
                    // which leaves the "全部" entry added for that message.
                    arr = json.optJSONArray("array");
                    int arr_leng = arr.length();
                    for (int i = 0; i < arr_leng; i++) {
                        fragment.mList.add(new CateArrWaiEntity(arr.optJSONObject(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
