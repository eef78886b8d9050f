// Stand-in for SlideDateTimePicker (com.github.jjobes.slidedatetimepicker, not served by Maven Central):
// a dialog fragment with a DatePicker and a TimePicker, set to the initial date; OK hands the picked date
// and time to the SlideDateTimeListener, Cancel calls its onDateTimeCancel.
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker {
	public static final int HOLO_DARK = 1;
	public static final int HOLO_LIGHT = 2;

	private final FragmentManager fragmentManager;
	private SlideDateTimeListener listener;
	private Date initialDate;
	private int theme;

	public SlideDateTimePicker(FragmentManager fm) {
		this.fragmentManager = fm;
	}

	/**
	 * The library's show throws NullPointerException when no listener was set, and fills a missing
	 * initial date with the current date. This one accepts a null listener, so OK and Cancel then
	 * do nothing, and the dialog falls back to the current time itself.
	 */
	public void show() {
		DialogFragmentImpl dialog = new DialogFragmentImpl();
		dialog.picker = this;
		dialog.show(fragmentManager, "tagSlideDateTimeDialogFragment");
	}

	public static class Builder {
		private final SlideDateTimePicker picker;

		public Builder(FragmentManager fm) {
			picker = new SlideDateTimePicker(fm);
		}

		public Builder setListener(SlideDateTimeListener listener) {
			picker.listener = listener;
			return this;
		}

		public Builder setInitialDate(Date initialDate) {
			picker.initialDate = initialDate;
			return this;
		}

		/** HOLO_DARK or HOLO_LIGHT; any other value gives the light theme. */
		public Builder setTheme(int theme) {
			picker.theme = theme;
			return this;
		}

		public SlideDateTimePicker build() {
			return picker;
		}
	}

	public static class DialogFragmentImpl extends DialogFragment {
		SlideDateTimePicker picker;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (picker == null) {
				// recreated by the system: the listener is gone, the picker still shows
				picker = new SlideDateTimePicker(getFragmentManager());
			}
			final Calendar calendar = Calendar.getInstance();
			if (picker.initialDate != null) {
				calendar.setTime(picker.initialDate);
			}
			final DatePicker datePicker = new DatePicker(getActivity());
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
			final TimePicker timePicker = new TimePicker(getActivity());
			timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
			// The date and time pickers are stacked in one scrolling view, where the library pages
			// between them on two tabs.
			LinearLayout content = new LinearLayout(getActivity());
			content.setOrientation(LinearLayout.VERTICAL);
			content.addView(datePicker);
			content.addView(timePicker);
			ScrollView scroll = new ScrollView(getActivity());
			scroll.addView(content);
			int theme = picker.theme == HOLO_DARK ? android.R.style.Theme_Holo_Dialog_NoActionBar : android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
			return new AlertDialog.Builder(getActivity(), theme).setView(scroll)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
									timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
							calendar.set(Calendar.MILLISECOND, 0);
							if (picker.listener != null) {
								picker.listener.onDateTimeSet(calendar.getTime());
							}
						}
					}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (picker.listener != null) {
								picker.listener.onDateTimeCancel();
							}
						}
					}).create();
		}
	}
}
