/*
 * Click listener whose onClick does nothing; it is set on the group-manage footer item, so taps
 * there have no effect.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final FriendGroupFragment fragment;

	EmptyClickListener(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
	}
}
