package com.aldavex.myake.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class YuyueViewHolder {
	final YuyueAdapter adapter;
	ImageView avatarView;
	ImageView sourceIcon;
	TextView reMarkView;
	TextView nameView;
	TextView timeView;
	TextView cNameView;
	TextView countView;
	
	YuyueViewHolder(YuyueAdapter adapter){
		this.adapter = adapter;
	}
}
