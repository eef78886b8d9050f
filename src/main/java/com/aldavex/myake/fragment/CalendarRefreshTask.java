/*
 * Runnable wrapper whose run method reloads the calendar of the ScheduleFragment it holds.
 */
package com.aldavex.myake.fragment;

final class CalendarRefreshTask implements Runnable {
    final ScheduleFragment calendar;

    CalendarRefreshTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        calendar.reloadCalendar();
    }
}
