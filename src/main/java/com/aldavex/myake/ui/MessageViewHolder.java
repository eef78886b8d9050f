/*
 * Groups the views of one MessageListAdapter row: avatar, source icon, name, last message, time
 * and unread badge.
 */
package com.aldavex.myake.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder
{
	ImageView avatar;
	
	final MessageListAdapter owner;
	
	ImageView sourceIcon;
	
	TextView timeText;
	
	TextView unreadBadge;
	
	TextView nameText;
	
	TextView lastMsgText;
	
	MessageViewHolder(final MessageListAdapter paramMessageListAdapter)
	{
		super();
		owner = paramMessageListAdapter;
	}
}
