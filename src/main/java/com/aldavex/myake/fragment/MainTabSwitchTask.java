/*
 * When run, switches the given MainActivity to the tab at index 3.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.MainActivity;

final class MainTabSwitchTask implements Runnable{

	final MainFragment fragment;

    private final MainActivity activity;

	MainTabSwitchTask(MainFragment fragment,MainActivity activity) {
		this.fragment=fragment;
        this.activity=activity;
	}

	@Override
	public final void run() {
		activity.selectTab(3);
	}

}
