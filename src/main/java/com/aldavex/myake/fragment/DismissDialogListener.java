/*
 * Cancel button of the delete dialog; it closes the adapter's current dialog and does nothing if
 * none has been created yet.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener 
{
	DismissDialogListener( PatientListAdapter patientListAdapter ) {
		this.adapter = patientListAdapter;
	}
	
	
	@Override
	public final void onClick(View v) 
	{
		if (adapter.deleteDialog != null) 
			adapter.deleteDialog.dismiss();
	}
	
	
	private final PatientListAdapter adapter;
}
