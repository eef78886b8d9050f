/*
 * Ends the pull-to-refresh state; onRefresh posts this task one second later when the network is
 * unavailable.
 */
package com.aldavex.myake.fragment;

final class StopRefreshDelayTask implements Runnable 
{
	StopRefreshDelayTask( PatientListFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void run() 
	{
		fragment.refreshListView.onRefreshComplete();
	}
	
	
	private final PatientListFragment fragment;
}
