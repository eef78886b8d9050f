package com.aldavex.utils;

import android.content.DialogInterface;

/**
 * Negative-button handler that does nothing itself; the dialog closes and the TextView keeps its
 * text.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final DateTimePicker picker;

	CancelClickListener(DateTimePicker picker) {
		this.picker = picker;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
