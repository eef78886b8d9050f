/*
 * Handles publish-screen messages, always hiding the progress indicator first. Code 10 reloads the
 * category list. Code 0 reports a failed publish with the result code from msg.obj. Code 1 shows
 * success, broadcasts the update, clears the selected images, temporary photos and session, and
 * finishes the activity.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.utils.SessionManager;
import com.aldavex.utils.PhotoUtils;

final class PublishAnLiHandler extends Handler
{
    final PublishAnLiAct activity;
    
    PublishAnLiHandler(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        activity.hideProgress();
        switch (msg.what) {
            default:
                return;
            case 10:
                activity.cateList = activity.getZhiLiaoCateList();
                return;
            case 0:
                activity.toastShort("发布失败,结果码=" + msg.obj, true);
                // The catch covers the cast, so an obj that is not a String skips the log line
                // instead of throwing.
                try {
                    final String res = (String)msg.obj;
                    if (res != null) {
                        System.out.println(" 发布失败 336 = " + res);
                    }
                }
                catch (Exception ee) {}
                return;
            case 1:
                activity.toastShort("发布成功", true);
                // Any receiver registered for update_anLiWeb is told that a new entry was
                // published.
                activity.sendBroadcast(new Intent("update_anLiWeb"));
                SelectedImages.getImages().clear();
                PhotoUtils.clearTemp();
                SessionManager.getInstance().clearSession(activity.baseCtx);
                activity.finish();
        }
    }
}
