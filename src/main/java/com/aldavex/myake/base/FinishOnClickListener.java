/*
 * Dialog button handler that finishes the screen it was built with; the context is cast to
 * Activity, so any other kind of context throws on click.
 */
package com.aldavex.myake.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 结束本页面的Listener
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BaseActivity2 owner;
    private final Context context;

    FinishOnClickListener(BaseActivity2 base, Context context) {
        this.owner = base;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) this.context).finish();
    }

}
