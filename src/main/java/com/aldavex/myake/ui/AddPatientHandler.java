/*
 * Handles result messages for the add-patient screen, always hiding the progress indicator before
 * looking at the code. Codes 111 and 22222 both show a "submit failed, try again later" toast and
 * leave the screen open. Codes 222 and 11111 show a success toast, set a result for the calling
 * screen and finish the activity. Any other code only hides the progress.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.config.AppFlags;

final class AddPatientHandler extends Handler
{
    final AddPatientAct activity;
    
    AddPatientHandler(final AddPatientAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        activity.hideProgress();
        switch (msg.what) {
            default:
                return;
            case 111:
                activity.toastShort("提交失败,请稍后再试", true);
                return;
            case 22222:
                activity.toastShort("提交失败,请稍后再试", true);
                return;
            case 222:
                activity.toastShort("提交成功", true);
                // When sign is 11, the trimmed mobile number is returned in the result intent and
                // the shared lock flag is set; otherwise only result code 3333 is returned.
                if (activity.sign == 11) {
                    final Intent intent = new Intent();
                    intent.putExtra("mobile", activity.mobileInput.getText().toString().trim());
                    activity.setResult(3333, intent);
                    AppFlags.isLocked = true;
                }
                else {
                    activity.setResult(3333);
                }
                activity.finish();
                return;
            case 11111:
                activity.toastShort("提交成功", true);
                activity.setResult(AppFlags.defaultPort);
                activity.finish();
        }
    }
}
