/*
 * Runnable wrapper that calls reloadCalendar on the ScheduleFragment it was built with.
 */
package com.aldavex.myake.fragment;

final class CalendarReloadTask implements Runnable {
    final ScheduleFragment calendar;

    CalendarReloadTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        calendar.reloadCalendar();
    }
}
