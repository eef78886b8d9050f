/*
 * Opens FriendSearchAct when the search area in the list header is tapped.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.FriendSearchAct;

final class SearchClickListener implements View.OnClickListener {

	final FriendGroupFragment fragment;

	SearchClickListener(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent in = new Intent(fragment.baseAct, FriendSearchAct.class);
		fragment.startActivity(in);
	}
}
