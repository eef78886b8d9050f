/*
 * Handles a pick in the treatment type popup: the chosen item's name goes into the text view, its
 * id into categoryId, and the popup closes.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.IdName;

final class CureProjectDialogItemClickListener implements AdapterView.OnItemClickListener {

	final CureProjectAct activity;

	CureProjectDialogItemClickListener(CureProjectAct cureProjectAct) {
		activity = cureProjectAct;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter's current items, so it must match the list the popup
		// shows; when treatmentText is null the pick is ignored.
		if (activity.treatmentText != null) {
			activity.treatmentText.setText(activity.treatmentAdapter.getItems().get(position).name);
			activity.categoryId = activity.treatmentAdapter.getItems().get(position).id;
			activity.treatmentPopup.dismiss();
		}
	}
}
