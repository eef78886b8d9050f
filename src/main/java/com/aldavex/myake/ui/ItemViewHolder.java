package com.aldavex.myake.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a patient row's child views so a recycled row can be rebound without looking them up
 * again.
 */
final class ItemViewHolder
{
	ImageView arrowView;
	
	ImageView avatarView;
	
	TextView nameView;
	
	final HuanzheSearchAdapter owner;
	
	TextView phoneView;
	
	View rootView;
	
	TextView statusView;
	
	TextView timeView;
	
	ItemViewHolder(final HuanzheSearchAdapter paramHuanzheSearchAdapter)
	{
		super();
		owner = paramHuanzheSearchAdapter;
	}
}
