/*
 * Caches the icon and content views of one advice row so AdviceAdapter looks them up only once per
 * inflated row.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.widget.TextView;

final class AdviceHolder {
	final AdviceAdapter owner;
	View iconView;
	TextView contentView;

	AdviceHolder(AdviceAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
