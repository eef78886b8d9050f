/*
 * Caches a row's title TextView together with the SelectableListAdapter that created it.
 */
package com.aldavex.myake.adapter;

import android.widget.TextView;

final class AdapterHolder {
	final SelectableListAdapter owner;
	TextView title;

	AdapterHolder(SelectableListAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
