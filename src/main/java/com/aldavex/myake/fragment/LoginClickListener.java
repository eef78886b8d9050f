/*
 * Opens the login screen from the empty state; the intent passes through
 * AppHelper.withNewTaskFlags before the fragment starts it.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.LoginAct;
import com.aldavex.utils.AppHelper;

final class LoginClickListener implements View.OnClickListener {

	final FriendGroupFragment fragment;

	LoginClickListener(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent in = new Intent(fragment.getActivity(), LoginAct.class);
		in = AppHelper.withNewTaskFlags(in);
		fragment.startActivity(in);
	}
}
