/*
 * Progress listener for an appointment request; its callback does nothing with the progress value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class YuYueSubmitLoading implements ProgressListener
{
    final PublishYuYueAct activity;
    
    YuYueSubmitLoading(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void loading(final int progress) {
    }
}
