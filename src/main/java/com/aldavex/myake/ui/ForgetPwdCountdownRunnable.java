/*
 * Ticks the resend countdown on the forgot password screen once a second: it shows the remaining
 * seconds on the code button and unlocks it at zero. The send code listener posts the first tick,
 * and each tick posts the next.
 */
package com.aldavex.myake.ui;

final class ForgetPwdCountdownRunnable implements Runnable {
    final ForgetPwdAct activity;

    ForgetPwdCountdownRunnable(ForgetPwdAct forgetPwdAct) {
        activity = forgetPwdAct;
    }

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		// Example: at 90 a tick leaves 89, shows "89 秒" and reposts; the tick that reaches 0
		// unlocks the button, restores 90 and clears verifyCode.
		activity.countdownSeconds = activity.countdownSeconds - 1;
		if (activity.countdownSeconds >= 0) {
			if (activity.countdownSeconds == 0) {
				ForgetPwdAct.resetCodeButton(activity);
				activity.countdownSeconds = 90;
				activity.verifyCode = "";
			} else {
				ForgetPwdAct.lockCodeButton(activity);
				activity.getCodeBtn.setText(new StringBuilder(String.valueOf(activity.countdownSeconds)).append(" 秒")
						.toString());
				activity.handler.postDelayed(activity.countdownTask, 1000L);
			}
		} else {
			activity.countdownSeconds = 90;
		}
	}
}
