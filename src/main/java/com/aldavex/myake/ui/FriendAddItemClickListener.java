/*
 * Opens the profile page for the tapped search result. It uses the click position directly as the
 * index into the activity's userList and passes the fixed argument "1".
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.utils.AppHelper;

final class FriendAddItemClickListener implements AdapterView.OnItemClickListener {
	final FriendAddAct activity;
	FriendAddItemClickListener(FriendAddAct activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		UserSearchResult user = activity.userList.get(position);
		AppHelper.openTeacherPage(activity.baseCtx, user.getId(), "1");
	}

}
