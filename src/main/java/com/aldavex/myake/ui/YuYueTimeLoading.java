/*
 * Progress listener for an appointment request; its callback does nothing with the progress value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class YuYueTimeLoading implements ProgressListener
{
    final PublishYuYueAct activity;
    
    YuYueTimeLoading(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void loading(final int progress) {
    }
}
