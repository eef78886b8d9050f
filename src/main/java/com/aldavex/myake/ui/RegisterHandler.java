/*
 * Handles registration messages, always hiding progress first. Code 34 means the number is free:
 * the code button is locked, a random code is stored and the countdown starts. Code 33 means the
 * number is taken. Code 1 moves on to the finish screen only when global user info exists. Code 0
 * reports failure.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;

final class RegisterHandler extends Handler
{
    final RegisterAct activity;
    
    RegisterHandler(final RegisterAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        activity.hideProgress();
        switch (msg.what) {
            default:
                return;
            case 33:
                activity.toastShort("此账号已注册", true);
                return;
            case 0:
                // obj must be an Integer here for the unboxing cast; a res of -1 shows "user
                // exists", any other value shows "register failed".
                final int res = (int)msg.obj;
                Log.i(RegisterAct.class.getName(), " res = " + res);
                if (res == -1) {
                    activity.toast("用户已存在", 1, true);
                    return;
                }
                activity.toast("注册失败", 1, true);
                return;
            case 1:
                MyGloble.getInstance();
                if (MyGloble.getUserInfo() == null) {
                    activity.toast("注册失败", 1, true);
                    if (MyGloble.userInfo != null) {
                        im.fir.sdk.FirSdk.addCustomData("userInfo_reg", "register failed.");
                    }
                    return;
                }
                if (MyGloble.userInfo != null) {
                    im.fir.sdk.FirSdk.addCustomData("userInfo_reg", MyGloble.userInfo.toString());
                }
                // The token service starts before the finish screen opens and this screen closes.
                AppHelper.startTokenService(activity.baseCtx);
                final Intent intent = new Intent(activity.baseCtx, RegisterFinishAct.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            case 34:
                activity.lockCodeButton();
                activity.verifyCode = AppHelper.randomCode();
                // Zero delay runs the first countdown tick on the handler's next pass, showing 89
                // 秒.
                activity.handler.postDelayed(activity.countdownTask, 0L);
                activity.checkVerifyCode();
        }
    }
}
