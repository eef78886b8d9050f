/*
 * Runs on the Timer's thread and only sends message 1 to uiHandler, so the progress display is
 * updated on the main thread.
 */
package com.talvevo.video;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
	final PreparedListener preparedListener;

	ProgressTimerTask(PreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	@Override
	public final void run() {
		preparedListener.activity.uiHandler.sendEmptyMessage(1);
	}
}
