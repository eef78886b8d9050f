/*
 * Turns horizontal flings into month changes. A leftward move of more than 60 px shows the next
 * month, a rightward one shows the previous month, and fling velocity is not used.
 */
package com.aldavex.myake.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class CalendarSwipeGestureListener extends
        GestureDetector.SimpleOnGestureListener {
    final ScheduleFragment calendar;

    CalendarSwipeGestureListener(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
        // For example, down at x=300 and up at x=200 gives 100 > 60, so the next month shows. A
        // gap of 60 px or less either way returns false and leaves the fling unconsumed.
        if (e1.getX() - e2.getX() > 60) { // left swipe
            ScheduleFragment.showNextMonth(calendar, 0);
            return true;
        } else if (e1.getX() - e2.getX() < -60) { // right swipe
            ScheduleFragment.showPreviousMonth(calendar, 0);
            return true;
        }
        return false;
    }
}
