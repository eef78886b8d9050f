/*
 * Click handler that dismisses MyAct's login dialog. It does nothing when the dialog field is
 * null.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class MyActDismissListener
    implements android.view.View.OnClickListener
{

    MyActDismissListener(MyAct myact)
    {
        owner = myact;
    }

    public final void onClick(View view)
    {
        if(owner.loginDialog != null)
            owner.loginDialog.dismiss();
    }

    final MyAct owner;
}
