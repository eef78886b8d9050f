/*
 * Picks a patient from the search dialog. It removes that patient's id through the adapter, stores
 * the patient as the activity's current one, and then closes the dialog.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;

final class PatientSelectListener implements View.OnClickListener
{
	final HuanzheSearchAdapter parent;
	
	private final HuanzheListBean patient;
	
	PatientSelectListener(final HuanzheSearchAdapter paramHuanzheSearchAdapter, final HuanzheListBean paramHuanzheListBean)
	{
		super();
		parent = paramHuanzheSearchAdapter;
		patient = paramHuanzheListBean;
	}
	
	public final void onClick(final View paramView)
	{
		HuanzheSearchAdapter.removePatient(parent, patient.patientId);
		parent.activity.currentPatient = patient;
		if (parent.dialog != null)
		{
			// The dialog closes last, so currentPatient is already set by the time it is
			// dismissed.
			parent.dialog.dismiss();
		}
	}
}
