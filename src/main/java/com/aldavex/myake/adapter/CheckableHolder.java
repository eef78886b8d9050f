/*
 * Caches the name text and check icon of one grid cell created by CheckableListAdapter.
 */
package com.aldavex.myake.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CheckableHolder {
	final CheckableListAdapter owner;
	TextView nameView;
	ImageView checkIcon;

	CheckableHolder(CheckableListAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
