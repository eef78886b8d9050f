/*
 * Switches MainActivity to tab index 3 when run. The index must match MainActivity's tab order.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.MainActivity;

final class ScheduleMainTabSwitchTask implements Runnable {
    private final MainActivity mainActivity;
    final ScheduleFragment calendar;

    ScheduleMainTabSwitchTask(ScheduleFragment fragment,
                       MainActivity activity) {
        calendar = fragment;
        mainActivity = activity;
    }

    @Override
    public final void run() {
        mainActivity.selectTab(3);
    }
}
