/*
 * Runnable that finishes the ScheduleFragment pull-list refresh. The null check makes it a no-op
 * when pullListView has not been set yet.
 */
package com.aldavex.myake.fragment;

final class CalendarDelayedCallbackTask implements Runnable {
    final ScheduleFragment calendar;

    CalendarDelayedCallbackTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        if (calendar.pullListView != null) calendar.pullListView.onRefreshComplete();
    }
}
