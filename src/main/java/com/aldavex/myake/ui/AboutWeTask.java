/*
 * Runnable that ends AboutWeAct's pull-to-refresh animation and then marks the page as loaded.
 */
package com.aldavex.myake.ui;

/**
 * 更新刷新状态的任务
 */
 final class AboutWeTask implements Runnable {
		final AboutWeAct activity;

		AboutWeTask(AboutWeAct activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			activity.pullToRefresh.onRefreshComplete();
			activity.setPageLoaded(true);
			
		}
	}
