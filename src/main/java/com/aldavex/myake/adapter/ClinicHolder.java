/*
 * Caches the text, icons and action views of one clinic row, so that ClinicAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ClinicHolder {
	final ClinicAdapter owner;
	TextView nameView;
	TextView addressView;
	ImageView checkIcon;
	ImageView defaultIcon;
	View deleteView;
	View editView;
	View defaultView;

	ClinicHolder(ClinicAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
