package com.aldavex.myake.ui;

final class AboutWeRefreshTask implements Runnable
{
	final AboutWeAct owner;
	
	AboutWeRefreshTask(final AboutWeAct paramAboutWeAct)
	{
		super();
		owner = paramAboutWeAct;
	}
	
	/**
	 * Ends the pull-to-refresh, then marks the page as loaded.
	 */
	public final void run()
	{
		owner.pullToRefresh.onRefreshComplete();
		owner.setPageLoaded(true);
	}
}
