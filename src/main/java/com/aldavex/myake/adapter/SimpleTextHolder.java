/*
 * Caches the name TextView of a SimpleTextAdapter row.
 */
package com.aldavex.myake.adapter;

import android.widget.TextView;

final class SimpleTextHolder {
	final SimpleTextAdapter owner;
	TextView nameView;

	SimpleTextHolder(SimpleTextAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
