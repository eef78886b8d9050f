// Stand-in for Caldroid's CaldroidFragment (com.roomorama:caldroid 3.0.1 needs support-v4 r11+, see README):
// a dialog fragment showing a month as six weeks from Sunday, with previous/next month buttons; a tap
// or long press on a day hands that day (00:00 local time) to the CaldroidListener. The month shown
// comes from the arguments "month" (1-12) and "year", else the current month.
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class CaldroidFragment extends DialogFragment {
	private CaldroidListener caldroidListener;
	private int month;
	private int year;
	private TextView monthTitle;
	private LinearLayout weeks;

	public void setCaldroidListener(CaldroidListener caldroidListener) {
		this.caldroidListener = caldroidListener;
	}

	/** Takes the arguments saved under key, and shows this dialog again in place of one left open under dialogTag. */
	public void restoreDialogStatesFromKey(FragmentManager manager, Bundle savedInstanceState, String key, String dialogTag) {
		if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
			setArguments(savedInstanceState.getBundle(key));
		}
		CaldroidFragment existing = (CaldroidFragment) manager.findFragmentByTag(dialogTag);
		if (existing != null) {
			existing.dismiss();
			show(manager, dialogTag);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
		Calendar today = Calendar.getInstance();
		// Only "month" and "year" are read. Caldroid's other arguments, such as the first day of
		// the week and the dialog title, are ignored here, and the dialog never has a title.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		month = args.getInt("month", today.get(Calendar.MONTH) + 1);
		year = args.getInt("year", today.get(Calendar.YEAR));
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			// the day cells share the width: give them the screen's
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout header = new LinearLayout(context);
		// Months change only through these buttons, while Caldroid also pages between months by
		// swiping.
		header.addView(monthButton(context, "<", -1));
		monthTitle = new TextView(context);
		monthTitle.setGravity(Gravity.CENTER);
		header.addView(monthTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		header.addView(monthButton(context, ">", 1));
		root.addView(header);
		LinearLayout weekdays = new LinearLayout(context);
		String[] names = new DateFormatSymbols().getShortWeekdays();
		for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
			weekdays.addView(cell(context, names[day]), cellParams());
		}
		root.addView(weekdays);
		weeks = new LinearLayout(context);
		weeks.setOrientation(LinearLayout.VERTICAL);
		root.addView(weeks);
		showMonth();
		return root;
	}

	private Button monthButton(Context context, String text, final int step) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				cal.clear();
				cal.set(year, month - 1 + step, 1);
				year = cal.get(Calendar.YEAR);
				month = cal.get(Calendar.MONTH) + 1;
				showMonth();
			}
		});
		return button;
	}

	private static TextView cell(Context context, String text) {
		TextView cell = new TextView(context);
		cell.setText(text);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 12, 0, 12);
		return cell;
	}

	private static LinearLayout.LayoutParams cellParams() {
		return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
	}

	private void showMonth() {
		monthTitle.setText(year + "-" + (month < 10 ? "0" : "") + month);
		weeks.removeAllViews();
		Calendar today = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, 1);
		// Backs up to the Sunday on or before the 1st, so weeks here always start on Sunday, where
		// Caldroid can start on the day its arguments give. Example: a month whose 1st is a
		// Wednesday (DAY_OF_WEEK 4) moves back 1 - 4 = -3 days.
		cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
		for (int week = 0; week < 6; week++) {
			LinearLayout row = new LinearLayout(getActivity());
			for (int day = 0; day < 7; day++) {
				final Date date = cal.getTime();
				TextView cell = cell(getActivity(), String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
				if (cal.get(Calendar.MONTH) != month - 1) {
					cell.setTextColor(Color.LTGRAY);
				} else if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
					cell.setTextColor(Color.RED);
				}
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (caldroidListener != null) {
							caldroidListener.onSelectDate(date, v);
						}
					}
				});
				cell.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (caldroidListener != null) {
							caldroidListener.onLongClickDate(date, v);
						}
						return true;
					}
				});
				row.addView(cell, cellParams());
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			weeks.addView(row);
		}
	}
}
