/*
 * Caches the edit, delete and title views of one row in the selection list.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.widget.TextView;

final class SelectableHolder {
	final SelectableListAdapter2 owner;
	View editView;
	View deleteView;
	TextView titleView;

	SelectableHolder(SelectableListAdapter2 owner) {
		super();
		this.owner = owner;
	}
	
}
