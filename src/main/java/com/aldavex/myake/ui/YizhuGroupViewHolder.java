/*
 * Per-row cache of the type-name label for YizhuGroupAdapter, with a back-reference to that
 * adapter.
 */
package com.aldavex.myake.ui;

import android.widget.TextView;

final class YizhuGroupViewHolder {
	TextView typeText;
	final YizhuGroupAdapter adapter;
	
	YizhuGroupViewHolder(YizhuGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
