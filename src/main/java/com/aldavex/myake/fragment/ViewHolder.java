/*
 * Holds one list row's child views, looked up once at inflation so later binds skip findViewById.
 * BillAdapter stores it as the row's tag and fills every field in getView.
 */
package com.aldavex.myake.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final TreatmentBillListFragment owner;

	TextView amountText;
	TextView projectText;
	TextView clinicNameText;
	TextView projectCodeText;
	TextView statusText;
	TextView periodText;
	TextView statusColorText;
	TextView patientNameText;
	ImageView statusIcon;

	ViewHolder(TreatmentBillListFragment owner) {
		this.owner = owner;
	}
}
