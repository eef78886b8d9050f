/*
 * Runnable that leaves LoadingActivity by calling its static startMain helper.
 */
package com.aldavex.myake.ui;

/**
 * 跳转下一页面任务
 */
 final class LoadingTask implements Runnable {
		final LoadingActivity activity;

		LoadingTask(LoadingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			LoadingActivity.startMain(activity);

		}

	}
