/*
 * Caches one contact row's child views so ContactListAdapter looks them up once per inflated row
 * and reuses them when the row is recycled.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder
{
	TextView addButton;
	
	TextView addedLabel;
	
	ImageView avatarView;
	
	View divider;
	
	TextView indexLabel;
	
	TextView nameText;
	
	final ContactListAdapter owner;
	
	TextView mobileText;
	
	ContactViewHolder(final ContactListAdapter paramContactListAdapter)
	{
		super();
		owner = paramContactListAdapter;
	}
}
