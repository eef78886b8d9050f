/*
 * Runnable that, if the AboutWeAct has not finished loading when it runs, stops the
 * pull-to-refresh spinner.
 */
package com.aldavex.myake.ui;

final class AboutWeTimeoutTask implements Runnable {

	final AboutWeAct activity;

	AboutWeTimeoutTask(AboutWeAct paramAboutWeAct) {
		this.activity = paramAboutWeAct;
	}

	public final void run() {
		if (!this.activity.loaded) {
			this.activity.pullToRefresh.onRefreshComplete();
		}
	}
}
