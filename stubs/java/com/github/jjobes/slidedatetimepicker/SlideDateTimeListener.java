// Stand-in for SlideDateTimePicker's (com.github.jjobes.slidedatetimepicker, not served by Maven Central)
// SlideDateTimeListener: gets the date and time picked in the dialog.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public abstract class SlideDateTimeListener {
	public abstract void onDateTimeSet(Date date);

	public void onDateTimeCancel() {
	}
}
