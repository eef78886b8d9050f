/*
 * Discards the post being written when clicked: it clears the selected images, temporary photos
 * and stored session, dismisses the dialog if one exists and finishes the activity.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.SessionManager;

final class PublishAnLiExitListener implements View.OnClickListener
{
    final PublishAnLiAct activity;
    
    PublishAnLiExitListener(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        // The image list is reached through a static accessor, so it outlives this activity and is
        // emptied before leaving.
        SelectedImages.getImages().clear();
        PhotoUtils.clearTemp();
        SessionManager.getInstance().clearSession(activity.baseCtx);
        activity.finish();
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.finish();
    }
}
