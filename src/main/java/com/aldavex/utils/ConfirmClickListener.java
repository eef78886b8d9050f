package com.aldavex.utils;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Positive-button handler that copies the picker's formatted selection into the target TextView.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final DateTimePicker picker;
	private final TextView view;

	ConfirmClickListener(DateTimePicker picker, TextView view) {
		this.picker = picker;
		this.view = view;
	}

	/**
	 * dateText is rebuilt on every date or time change, so it matches what the dialog shows.
	 */
	public void onClick(DialogInterface dialog, int whichButton) {
		view.setText(picker.dateText);

	}
}
