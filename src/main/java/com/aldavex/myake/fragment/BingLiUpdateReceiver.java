/*
 * Receives the case-record list update broadcast and, once the fragment's pull list exists,
 * restarts its pull-to-refresh.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BingLiUpdateReceiver extends BroadcastReceiver
{
	final PatientProgramFragment fragment;

	BingLiUpdateReceiver(PatientProgramFragment patientprogramfragment)
	{
		super();
		fragment = patientprogramfragment;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("action_update_huanzhe_bingli_list") && fragment.pullList != null)
		{
			// Completing first resets any refresh already running, so setRefreshing can start a
			// new one.
			fragment.pullList.onRefreshComplete();
			fragment.pullList.setRefreshing();
		}
	}
}
