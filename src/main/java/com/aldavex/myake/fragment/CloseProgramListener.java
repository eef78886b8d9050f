/*
 * When a row's close action fires, sends a close request for that program id on a new thread; the
 * fragment's handler then receives 31 on success or 30 on failure.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.ui.CureProjectSelectCallback;

final class CloseProgramListener
	implements CureProjectSelectCallback
{
	final PatientProgramFragment fragment;

	CloseProgramListener(PatientProgramFragment patientprogramfragment)
	{
		super();
		fragment = patientprogramfragment;
	}

	@Override
	public void onSelect(String programId)
	{
		(new Thread(new SendTask(PatientProgramFragment.buildCloseProgramJson(programId), "http://api.clinic-app.example/app/treatment/closeProgram",
				fragment.handler, fragment.activity.baseCtx, 31, 30))).start();
	}
}
