/*
 * Runnable that ends the ScheduleFragment pull-list refresh.
 */
package com.aldavex.myake.fragment;

final class CalendarNotifyTask implements Runnable {
    final ScheduleFragment calendar;

    CalendarNotifyTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        // There is no null check, so pullListView must already exist when this runs.
        calendar.pullListView.onRefreshComplete();
    }
}
