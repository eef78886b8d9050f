/*
 * Click listener that opens the publish screen's category selection dialog through the activity.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class PublishAnLiRefreshListener implements View.OnClickListener
{
    final PublishAnLiAct activity;
    
    PublishAnLiRefreshListener(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        activity.showCateDialog();
    }
}
