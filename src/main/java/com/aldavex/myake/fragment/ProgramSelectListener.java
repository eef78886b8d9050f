/*
 * Edit callback from a program row: unless a dialog is already open, it opens the edit dialog with
 * the row's values and stores the row's category id for the update request.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.ui.ShareCallback;

final class ProgramSelectListener
	implements ShareCallback
{
	final PatientProgramFragment fragment;

	ProgramSelectListener(PatientProgramFragment patientprogramfragment)
	{
		super();
		fragment = patientprogramfragment;
	}

	@Override
	public void onShare(String pName, String cName, String categoryId, String cicId, String pId)
	{
		if (!fragment.dialogOpen)
		{
			fragment.showProgramDialog(false, pName, cName, cicId, pId);
			fragment.categoryId = categoryId;
		}
	}
}
