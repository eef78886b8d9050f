/*
 * Click handler bound to one department id at construction; a click asks the activity to update
 * the project using that id.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class CureProjectClickListener implements View.OnClickListener {

	private final String deptId;

	final CureProjectAct activity;

	CureProjectClickListener(CureProjectAct cureProjectAct, String id) {
		activity = cureProjectAct;
		deptId = id;
	}

	@Override
	public void onClick(View v) {
		activity.updateProject(deptId);
	}

}
