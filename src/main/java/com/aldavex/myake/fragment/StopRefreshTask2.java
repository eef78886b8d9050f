package com.aldavex.myake.fragment;

final class StopRefreshTask2 implements Runnable 
{
	StopRefreshTask2( PatientListFragment fragment ) 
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
