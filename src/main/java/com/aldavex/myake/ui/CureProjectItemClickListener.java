/*
 * Handles a pick in the clinic popup: shows the chosen clinic, stores its id, closes the popup and
 * warns when the choice differs from the booked clinic.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

final class CureProjectItemClickListener implements AdapterView.OnItemClickListener {

	final CureProjectAct activity;

	CureProjectItemClickListener(CureProjectAct cureProjectAct) {
		activity = cureProjectAct;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.clinicText != null) {
			activity.clinicText.setText(activity.clinics.get(position).name);
			activity.clinicId = activity.clinics.get(position).id;
			activity.clinicPopup.dismiss();
			// Unlike the handler's first-clinic check, which compares names, this one compares the
			// booked clinic id with the chosen clinic's id.
			if ((activity.appointmentClinicName != null) && !"".equals(activity.appointmentClinicName)
					&& !"null".equals(activity.appointmentClinicName) && (activity.appointmentClinicId != null)
					&& !"".equals(activity.appointmentClinicId)
					&& !activity.appointmentClinicId.equals(activity.clinicId)) {
				activity.showClinicMismatchDialog();
			}
		}

	}

}
