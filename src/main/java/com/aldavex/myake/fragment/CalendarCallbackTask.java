/*
 * Runnable that ends the pull-to-refresh of a ScheduleFragment, and does nothing while its
 * pullListView is still null.
 */
package com.aldavex.myake.fragment;

final class CalendarCallbackTask implements Runnable {
    final ScheduleFragment calendar;

    CalendarCallbackTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        if (calendar.pullListView != null) calendar.pullListView.onRefreshComplete();
    }
}
