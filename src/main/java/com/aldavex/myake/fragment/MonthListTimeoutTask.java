/*
 * Delayed fallback that sends message 0 to the ScheduleFragment's uiHandler, the same code used
 * for a failed month-list request.
 */
package com.aldavex.myake.fragment;

final class MonthListTimeoutTask implements Runnable {
    final MonthListRequestTask task;

    MonthListTimeoutTask(MonthListRequestTask request) {
        task = request;
    }

    @Override
    public final void run() {
        task.calendar.uiHandler.obtainMessage(0).sendToTarget();
    }
}
