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
	 * Calls the pull-to-refresh view first, then reloads the page with true.
	 */
	public final void run()
	{
		owner.pullToRefresh.onRefreshComplete();
		AboutWeAct.refreshPage(owner, true);
	}
}
