/*
 * Runnable that hides the appointment screen's progress indicator when run.
 */
package com.aldavex.myake.ui;

final class PublishYuYueHideProgressTask implements Runnable
{
    final PublishYuYueAct activity;
    
    PublishYuYueHideProgressTask(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.hideProgress();
    }
}
