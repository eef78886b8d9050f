package com.aldavex.myake.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ConsultViewHolder {
	final ConsultAdapter adapter;
	ImageView avatarView;
	ImageView sourceIcon;
	TextView lastMsgView;
	TextView nameView;
	TextView timeView;
	TextView unreadView;
	
	ConsultViewHolder(ConsultAdapter adapter){
		this.adapter = adapter;
	}
}
