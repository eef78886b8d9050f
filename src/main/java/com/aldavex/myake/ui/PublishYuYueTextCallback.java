/*
 * Writes the time chosen in the time dialog into the appointment screen's time field.
 * String.valueOf turns a null choice into the text "null".
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.dialog.OnTimeSelectedListener;

final class PublishYuYueTextCallback implements OnTimeSelectedListener
{
    final PublishYuYueAct activity;
    
    PublishYuYueTextCallback(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTimeSelected(final String text) {
        activity.timeText.setText(String.valueOf(text));
    }
}
