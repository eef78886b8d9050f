/*
 * Groups the views of one HuanzheSearchAdapter row: root, avatar, source icon, name, date, and the
 * program and appointment buttons.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
	ImageView sourceIconView;
	
	ImageView avatarView;
	
	TextView nameView;
	
	final HuanzheSearchAdapter owner;
	
	TextView dateView;
	
	View rootView;
	
	TextView programButton;
	
	TextView appointmentButton;
	
	ItemViewHolder(final HuanzheSearchAdapter paramHuanzheSearchAdapter)
	{
		super();
		owner = paramHuanzheSearchAdapter;
	}
}
