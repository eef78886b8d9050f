/*
 * Click handler for MyAct. It starts RenZhengAct from the screen's context, then dismisses the
 * login dialog when one is set.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

final class MyActAuthClickListener
    implements android.view.View.OnClickListener
{

    MyActAuthClickListener(MyAct myact)
    {
        owner = myact;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(owner.baseCtx, RenZhengAct.class);
        owner.startActivity(intent);
        if(owner.loginDialog != null)
            owner.loginDialog.dismiss();
    }

    final MyAct owner;
}
