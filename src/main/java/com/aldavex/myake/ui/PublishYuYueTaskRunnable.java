/*
 * Runs one appointment-screen request chosen by the action code: 30 loads the time schedule, 40
 * updates the appointment, 10 loads its detail, 20 adds one, and 50 fetches patient info. Any
 * other code does nothing. Only action 40 reads arg.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.net.SendTask;

final class PublishYuYueTaskRunnable implements Runnable
{
    final PublishYuYueAct activity;
    private final int action;
    private final int arg;
    
    PublishYuYueTaskRunnable(final PublishYuYueAct activity, final int action, final int arg) {
        this.activity = activity;
        this.action = action;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        switch (action) {
            case 30: {
                activity.loadTimeSchedule();
                break;
            }
            case 40: {
                activity.updateAppointment(arg);
                break;
            }
            case 10: {
                activity.loadAppointmentDetail();
                break;
            }
            case 20: {
                activity.addAppointment();
                break;
            }
            case 50: {
                // Action 50 starts SendTask on its own new thread, with 51 and 52 as the codes the
                // handler treats as success and failure.
                final Runnable runnable = new SendTask(activity.buildBaseParams(), "http://app.example/app/patient/getInfo", activity.handler, activity.baseCtx, 51, 52);
                new Thread(runnable).start();
                break;
            }
        }
    }
}
