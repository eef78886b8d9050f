/*
 * Caches the child views of one list row. PatientListAdapter fills the fields once when it
 * inflates the row and reads them on every rebind of that recycled view.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PatientViewHolder 
{
	PatientViewHolder( PatientListAdapter adapter ) 
	{
		this.adapter = adapter;
	}
	
	private final PatientListAdapter adapter;
	TextView nameFirstView;
	TextView nameView;
	TextView appointmentButton;
	TextView programButton;
	ImageView sourceIconView;
	ImageView avatarView;
	View clickableRow;
}
