/*
 * Callback for a grid toggle change, given the cell position, new state and button.
 */
package com.aldavex.imgchoose;

import android.widget.Button;
import android.widget.ToggleButton;

public interface ToggleSelectListener {
	void onItemToggled(ToggleButton buttonView, int position,
			boolean isChecked, Button addButton);
}
