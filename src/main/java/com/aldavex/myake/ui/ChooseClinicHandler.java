package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONObject;

/**
 * Handler for ChooseClicAct's requests.
 *
 * Messages:
 *   11      -> add result: non-empty "obj" -> toast, result 6666, finish;
 *              otherwise the clinic already exists
 *   22      -> add failed
 *   111     -> handleInitResult(msg)
 *   222     -> fetch failed, show the empty view
 *   11111   -> handleResult(msg)
 *   22222   -> show the empty view, submit failed
 */
final class ChooseClinicHandler extends Handler {
    final ChooseClicAct chooseAct;

    ChooseClinicHandler(ChooseClicAct chooseAct) {
        this.chooseAct = chooseAct;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every code before any branch.
        chooseAct.hideProgress();
        switch (msg.what) {
            case 11:
                // Code 11 expects msg.obj to be a JSONObject. An absent or empty "obj" is read as
                // the clinic already existing.
                String obj = ((JSONObject) msg.obj).optString("obj");
                if (obj == null || "".equals(obj)) {
                    chooseAct.toastShort("诊所已经存在", true);
                    break;
                } else {
                    chooseAct.toastShort("添加成功", true);
                    // Result 6666 reports the addition to the caller, and the screen then closes.
                    chooseAct.setResult(6666);
                    chooseAct.finish();
                    break;
                }
            case 22:
                chooseAct.toastShort("添加失败,请稍后再试", true);
                break;
            case 111:
                chooseAct.handleInitResult(msg);
                break;
            case 222:
                chooseAct.toastShort("获取数据失败,请稍后再试", true);
                // Codes 222 and 22222 show the same empty view and differ only
                // in the toast and its order.
                chooseAct.emptyLayout.setVisibility(View.VISIBLE);
                chooseAct.emptyText.setText("没有数据,请检查网络后重试");
                break;
            case 11111:
                chooseAct.handleResult(msg);
                break;
            case 22222:
                chooseAct.emptyLayout.setVisibility(View.VISIBLE);
                chooseAct.emptyText.setText("没有数据,请检查网络后重试");
                chooseAct.toastShort("提交失败,请稍后再试", true);
                break;
        }
    }
}
