/*
 * Click listener that closes the publish screen's dialog; a null dialog makes the click do
 * nothing.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener
{
    final PublishAnLiAct activity;
    
    DismissDialogListener(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
