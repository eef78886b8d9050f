/*
 * Restarts the news list refresh and, only while no banner items have loaded, starts the banner
 * request thread.
 */
package com.aldavex.myake.fragment;

final class RefreshRunnable implements Runnable{

	final NewsRefreshReceiver receiver;

	RefreshRunnable(final NewsRefreshReceiver receiver) {
		this.receiver=receiver;
	}

	@Override
	public final void run() {
		// Nothing happens if the list view has not been created yet.
		if (receiver.fragment.listView != null) {
			// A refresh still under way is completed first so that setRefreshing begins a new one.
			if(receiver.fragment.listView.isRefreshing()){receiver.fragment.listView.onRefreshComplete();}
			receiver.fragment.listView.setRefreshing();
			if(receiver.fragment.bannerItems==null||receiver.fragment.bannerItems.size()<=0){
			new Thread(receiver.fragment.topNewsTask).start();//banner页
											}
		 }
	}

}
