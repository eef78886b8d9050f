/*
 * Click handler that opens the LoginAct screen from the activity that hosts ScheduleFragment.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.LoginAct;
import com.aldavex.utils.AppHelper;

final class CalendarLoginClickListener implements View.OnClickListener {
    final ScheduleFragment calendar;

    CalendarLoginClickListener(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() must be non-null here, so the fragment has to be attached when the click
        // arrives.
        Intent intent = new Intent(calendar.getActivity(), LoginAct.class);
        // The intent passes through AppHelper.withNewTaskFlags before the fragment starts it.
        calendar.startActivity(AppHelper.withNewTaskFlags(intent));
    }
}
