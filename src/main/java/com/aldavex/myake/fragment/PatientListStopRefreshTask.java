/*
 * Ends the patient list's pull-to-refresh state. It touches a view, so it must run on the UI
 * thread.
 */
package com.aldavex.myake.fragment;

final class PatientListStopRefreshTask implements Runnable 
{
	PatientListStopRefreshTask( PatientListFragment fragment ) 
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
