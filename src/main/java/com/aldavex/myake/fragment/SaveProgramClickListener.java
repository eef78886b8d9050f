/*
 * Confirm handler for the edit dialog, bound to one program id. It copies the trimmed clinic, name
 * and type texts into the fragment and stops at the first empty one with a toast. Otherwise it
 * sends the update request on a new thread and shows the loading indicator, which the handler
 * hides on reply 21 or 20.
 */
package com.aldavex.myake.fragment;

import android.view.View;

import com.aldavex.myake.net.SendTask;

final class SaveProgramClickListener
	implements android.view.View.OnClickListener
{
	final PatientProgramFragment fragment;
	private final String programId;

	SaveProgramClickListener(PatientProgramFragment patientprogramfragment, String s)
	{
		super();
		fragment = patientprogramfragment;
		programId = s;
	}

	@Override
	public void onClick(View v)
	{
		// All three texts are stored on the fragment, but the request carries only the name and
		// the fragment's categoryId.
		fragment.clinicName = fragment.clinicText.getText().toString().trim();
		fragment.programName = fragment.nameInput.getText().toString().trim();
		fragment.typeName = fragment.typeText.getText().toString().trim();
		if ("".equals(fragment.clinicName))
			fragment.toastShort("\u8BF7\u9009\u62E9\u8BCA\u6240", true);
		else
		if ("".equals(fragment.programName))
			fragment.toastShort("\u8BF7\u8F93\u5165\u9879\u76EE\u540D\u79F0", true);
		else
		if ("".equals(fragment.typeName))
		{
			fragment.toastShort("\u8BF7\u9009\u62E9\u8BCA\u7597\u7C7B\u578B", true);
		} else
		{
			(new Thread(new SendTask(fragment.buildUpdateProgramJson(programId, fragment.programName), "http://api.clinic-app.example/app/treatment/updateProgram",
					fragment.handler, fragment.activity.baseCtx, 21, 20))).start();
			fragment.activity.loading();
		}
	}
}
