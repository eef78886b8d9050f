/*
 * Handles the password-reset result for NewPWDAct. It hides the progress indicator before acting.
 * Code 0 carries an Integer status that decides whether the screen stays open. Code 1 shows a
 * toast, sets the static ForgetPwdAct.finishOnResume flag, and closes this screen. Other codes are
 * ignored.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class NewPWDHandler extends Handler
{

    NewPWDHandler(NewPWDAct newpwdact)
    {
        owner = newpwdact;
    }

    public final void handleMessage(Message message)
    {
        owner.hideProgress();
        switch(message.what)
        {
        case 0:
        {
            // For what 0, obj must be an Integer. A value of 2 or 3 closes the screen, and any
            // other value keeps it open for a retry.
            int i = ((Integer)message.obj).intValue();
            if(i != 2 && i != 3)
            {
                owner.toastShort("\u8bbe\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002", true);
            } else
            {
                if(i == 2)
                {
                    owner.toastShort("\u8be5\u624b\u673a\u53f7\u4e0d\u5b58\u5728,\u8bf7\u8fd4\u56de\u5fd8\u8bb0\u5bc6\u7801\u754c\u9762\u8f93\u5165\u6b63\u786e\u7684\u53f7\u7801\u3002", true);
                    owner.finish();
                    // This break leaves the switch at once, so the check for 3 below is skipped
                    // after status 2 closes the screen.
                    break;
                }
                if(i == 3)
                {
                    owner.toastShort("Token\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801\u91cd\u8bd5\u3002", true);
                    owner.finish();
                }
            }
            break;
        }

        case 1:
            owner.toastShort("\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u767b\u5f55\u3002", true);
            // The flag is static, so it outlives this screen once finish is called.
            ForgetPwdAct.finishOnResume = true;
            owner.finish();
            break;

        default:
            break;
        }
    }

    final NewPWDAct owner;
}
