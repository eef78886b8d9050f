/*
 * Runs on the register screen's handler and reposts itself every second while the shared
 * countdownSeconds stays above zero. RegisterHandler starts the first run after a code is issued.
 * At zero it resets the button, restores 90 and clears the stored verifyCode; a negative count
 * only restores 90 and stops the chain.
 */
package com.aldavex.myake.ui;

/**
 * Counts the verification-code button down once per second, then re-enables it.
 */
final class RegisterCountdownTask implements Runnable
{
    final RegisterAct activity;
    
    RegisterCountdownTask(final RegisterAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // Ends the chain once the activity is finishing, so no further posts touch a closing
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        // Starting from 90, runs show 89 down to 1, and the ninetieth run reaches 0 and resets.
        activity.countdownSeconds = activity.countdownSeconds - 1;
        if (activity.countdownSeconds < 0) {
            activity.countdownSeconds = 90;
        }
        else if (activity.countdownSeconds == 0) {
            activity.resetCodeButton();
            activity.countdownSeconds = 90;
            activity.verifyCode = "";
        }
        else {
            activity.lockCodeButton();
            activity.codeButton.setText(new StringBuilder(String.valueOf(activity.countdownSeconds)).append(" 秒").toString());
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
