/*
 * Opens FriendAuthActivity from the fragment's host activity when the add-friend footer item is
 * clicked.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.FriendAuthActivity;

final class FriendAuthClickListener implements View.OnClickListener {

	final FriendGroupFragment fragment;

	FriendAuthClickListener(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent in = new Intent(fragment.baseAct, FriendAuthActivity.class);
		fragment.startActivity(in);
	}
}
