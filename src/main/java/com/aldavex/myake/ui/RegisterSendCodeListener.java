/*
 * On click, checks the phone number and network, then asks the server on a new thread whether the
 * number is registered. The handler gets 34 when the number is free and 33 when it is taken. An
 * empty or invalid number, or no network, stops with a toast.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.utils.PhoneNumberValidator;
import com.aldavex.myake.net.SendTask;

final class RegisterSendCodeListener implements View.OnClickListener
{
    final RegisterAct activity;
    
    RegisterSendCodeListener(final RegisterAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View arg0) {
        // The labeled block lets each outcome break out after its one toast, so exactly one
        // message is shown.
        validation: {
            if (!activity.accountEdit.getText().toString().equals("") && PhoneNumberValidator.isValidPhone(activity.accountEdit.getText().toString())) {
                if (activity.isNetworkAvailable()) {
                    activity.loading();
                    final Runnable sendTask = new SendTask(activity.buildAccountJson(), "http://app.example/m/is_reged.php", activity.handler, activity.baseCtx, 34, 33);
                    new Thread(sendTask).start();
                    break validation;
                }
                activity.toastShort("您的网络不给力噢...", true);
                break validation;
            }
            activity.toastShort("请输入正确手机号码", true);
        }
    }
}
