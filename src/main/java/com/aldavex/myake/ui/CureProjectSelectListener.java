/*
 * Passes each selected value to the activity's closeProject, so a selection closes that project.
 */
package com.aldavex.myake.ui;

final class CureProjectSelectListener implements CureProjectSelectCallback {

	final CureProjectAct activity;

	CureProjectSelectListener(CureProjectAct cureProjectAct) {
		activity = cureProjectAct;
	}

	@Override
	public void onSelect(String value) {
		activity.closeProject(value);
	}

}
