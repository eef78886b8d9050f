/*
 * Search button handler that reads the trimmed query and reloads the logged-in user's matching
 * unique friends from the local message store. It then rebinds the list and the empty view.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;

import java.util.ArrayList;

final class HuanZheSearchClickListener implements View.OnClickListener {
	final HuanZheChooseAct activity;

	HuanZheSearchClickListener(HuanZheChooseAct patientAct) {
		activity = patientAct;
	}

	@Override
	public void onClick(View v) {
		String name = activity.searchEdit.getText().toString().trim();
		try {
			if (MyGloble.getInstance().getUserInfo() != null) {
				activity.patients = MyGloble.messageDao
						.searchUniqueFriends(MyGloble.getInstance()
								.getUserInfo().getId(), name);
			}
			// A null result from the store becomes an empty list, so setItems never receives null.
			if (activity.patients == null) {
				activity.patients = new ArrayList<MsgFriendEntity>();
			}
			activity.patientAdapter.setItems(activity.patients);
			activity.updateEmptyView();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
