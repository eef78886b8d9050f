/*
 * Loops while the fragment's saveInProgress is true and counts lastSaveTime up in 100 ms steps.
 * Once the count passes 1000, it starts RiChengItemService with the current work date and a
 * hyphen-joined date key, then calls ScheduleFragment.onSaveFinished.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;

import com.aldavex.myake.service.RiChengItemService;

final class CalendarServiceStarterTask implements Runnable {
    final ScheduleFragment calendar;

    CalendarServiceStarterTask(ScheduleFragment fragment) {
        calendar = fragment;
    }

    @Override
    public final void run() {
        while (calendar.saveInProgress) {
            // The value -1 is written after the service starts, and it stops the sleeping and
            // counting. After that the loop only keeps testing saveInProgress until it reads
            // false.
            if (calendar.lastSaveTime >= 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                calendar.lastSaveTime += 100L;
            }
            // Starting from 0, eleven 100 ms steps give 1100, which is the first value above 1000.
            if (calendar.lastSaveTime > 1000) {
                calendar.lastSaveTime = -1L;
                Intent intent = new Intent(calendar.baseAct,
                        RiChengItemService.class);
                intent.putExtra("RiChengItemService_params", calendar.currentWorkDate
                        .getStrTime_day_up());
                // The extra joins selectedDateText, pendingDateText and currentDateKey with
                // hyphens; for example, a, b and c give "a-b-c".
                intent.putExtra("RiChengItemService_date", new StringBuilder()
                        .append(calendar.selectedDateText).append("-")
                        .append(calendar.pendingDateText).append("-")
                        .append(calendar.currentDateKey).toString());
                calendar.baseAct.startService(intent);
                ScheduleFragment.onSaveFinished(calendar, false);
            }
        }
    }
}
