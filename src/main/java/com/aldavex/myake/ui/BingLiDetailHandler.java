package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Handler for BingLiDetailAct's detail request. Hands the program, case and
 * muser objects to the activity and then calls initViews().
 *
 * Messages:
 *   111 -> success: parseCaseDetail(program, case, muser) + initViews()
 *   222 -> toast error
 */
final class BingLiDetailHandler extends Handler {
    final BingLiDetailAct bingLiAct;

    BingLiDetailHandler(BingLiDetailAct bingLiAct) {
        this.bingLiAct = bingLiAct;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every message, so progress hides even for unknown codes.
        bingLiAct.hideProgress();
        switch (msg.what) {
            case 111:
                JSONObject jsonObject = (JSONObject) msg.obj;
                if (jsonObject != null) {
                    JSONObject jsonObject2 = jsonObject.optJSONObject("obj");
                    if (jsonObject2 != null) {
                        JSONObject jObject = jsonObject2.optJSONObject("program");
                        JSONObject cObject = jsonObject2
                                .optJSONObject("case");
                        JSONObject mObject = jsonObject2
                                .optJSONObject("muser");
                        // Only program and case are required. muser may reach parseCaseDetail as null.
                        if ((jObject == null) || (cObject == null)) {
                            bingLiAct.toastShort("服务器错误,请稍后再试", true);
                        } else {
                            BingLiDetailAct.parseCaseDetail(bingLiAct, jObject, cObject, mObject);
                            // initViews runs only after parseCaseDetail has taken the three objects.
                            bingLiAct.initViews();
                        }
                    } else {
                        bingLiAct.toastShort("服务器错误,请稍后再试", true);
                    }
                } else {
                    bingLiAct.toastShort("服务器错误,请稍后再试", true);
                }
                break;
            // Same failure text as YuYueDetailHandler's code 11.
            case 222:
                bingLiAct.toastShort("请求预约详情失败", true);
                break;
        }
    }
}
