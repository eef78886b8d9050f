/*
 * Posted five seconds after a pull-down, so the refresh indicator closes even when no reply
 * arrives.
 */
package com.aldavex.myake.fragment;

final class StopRefreshRunnable
	implements Runnable
{
	final PatientProgramFragment fragment;

	StopRefreshRunnable(PatientProgramFragment patientprogramfragment)
	{
		super();
		fragment = patientprogramfragment;
	}

	@Override
	public void run()
	{
		fragment.pullList.onRefreshComplete();
	}
}
