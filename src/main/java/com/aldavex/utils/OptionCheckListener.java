package com.aldavex.utils;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Writes its option into the target TextView, then closes the adapter's dialog when one was given
 * and is showing.
 */
final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OptionAdapter adapter;

	public OptionCheckListener(OptionAdapter adapter, String value,
			TextView target) {
		this.adapter = adapter;
		this.target = target;
		this.value = value;
	}

	private TextView target;
	private String value;

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Runs on checks and unchecks alike, since isChecked is not tested.
		target.setText(value);
		if (adapter.dialog != null && adapter.dialog.isShowing()) {
			adapter.dialog.dismiss();
		}
	}

}
