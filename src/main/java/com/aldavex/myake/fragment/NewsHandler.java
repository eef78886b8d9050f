/*
 * Receives NewsListFragment's loader results on the handler's thread and applies them to the list
 * and the banner.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

final class NewsHandler extends Handler{

	final NewsListFragment fragment;


	NewsHandler(final NewsListFragment ragment) {
		super();
		this.fragment=ragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Progress is hidden for every message, including code 12 from the banner loader, which
		// otherwise does nothing.
		fragment.activity.hideProgress();
		switch (msg.what) {
		case 0:
			if (fragment.listView != null) {
				fragment.listView.onRefreshComplete();
			}
			break;
		case 1:
			if (fragment.listView != null) {
				fragment.listView.onRefreshComplete();
			}
			// Code 1 rebinds the adapter to the newsList set by NewsListCallback.
			fragment.updateAdapter();
			break;
		case 11:
			try{
			// Errors while building the banner are swallowed.
			fragment.setupBanner(fragment.bannerItems);}catch(Exception ex){}
			break;
		default:
			break;
		}
	}

}
