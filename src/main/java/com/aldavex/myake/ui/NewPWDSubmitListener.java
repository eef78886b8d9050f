/*
 * Checks NewPWDAct's two password fields before submitting. An empty new password, one shorter
 * than six characters, or a confirmation that differs each stops with a toast. Only input that
 * passes all three checks reaches submitNewPassword.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class NewPWDSubmitListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        boolean flag = true;
        String s = owner.newPwdEdit.getText().toString();
        String s1 = owner.confirmPwdEdit.getText().toString();
        if(s == null || "".equals(s))
        {
            owner.toastShort("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801", flag);
            return;
        }
        // Example: "abc12" has length 5 and is rejected here; "abc123" passes.
        if(s.length() < 6)
        {
            owner.toastShort("\u65b0\u5bc6\u7801\u957f\u5ea6\u4e0d\u591f", flag);
            return;
        }
        // String.equals compares exactly, so case or extra spaces make the two fields differ.
        if(!s.equals(s1))
        {
            owner.toastShort("\u4e24\u6b21\u5bc6\u7801\u4e0d\u76f8\u540c", flag);
            return;
        } else
        {
            owner.submitNewPassword();
            return;
        }
    }

    final NewPWDAct owner;

    NewPWDSubmitListener(NewPWDAct newpwdact)
    {
        owner = newpwdact;
    }

}
