/*
 * Handles the appointment calendar. Tapping a past date shows a toast and keeps the dialog open.
 * Any other date is formatted into the date field and closes the dialog. A long press only toasts
 * the formatted date.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.Toast;

import com.aldavex.utils.DateTimeUtils;
import com.aldavex.utils.DateUtil;

import java.util.Date;

final class PublishYuYueCalendarListener extends com.roomorama.caldroid.CaldroidListener
{
    final PublishYuYueAct activity;
    
    PublishYuYueCalendarListener(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSelectDate(final Date date, final View view) {
        // Dates before today cannot be chosen
        if (date.getTime() < DateTimeUtils.parseDateMillis(DateUtil.getCurrentDate())) {
            activity.toastShort("不能选择过去的时间", true);
        }
        else {
            // The dialog is only dismissed here, so after a rejected date it stays open for
            // another choice.
            activity.dateText.setText(String.valueOf(activity.dateFormat.format(date)));
            if (activity.calendarDialog != null) {
                activity.calendarDialog.dismiss();
            }
        }
    }
    
    @Override
    public final void onLongClickDate(final Date date, final View view) {
        Toast.makeText(activity.getApplicationContext(), activity.dateFormat.format(date), Toast.LENGTH_SHORT).show();
    }
}
