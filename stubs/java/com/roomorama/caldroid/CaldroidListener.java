// Stand-in for Caldroid's CaldroidListener (com.roomorama:caldroid 3.0.1 needs support-v4 r11+, see README):
// told which date was tapped or long-pressed in a CaldroidFragment.
package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {
	public abstract void onSelectDate(Date date, View view);

	public void onLongClickDate(Date date, View view) {
	}
}
