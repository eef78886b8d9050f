/*
 * Edits a clinic made through the manage screen: its edit button starts AddClicAct with an intent
 * that loads the saved name, area and address into the form. A new name is saved there and handed
 * back to the manage screen, whose list then shows it. Uses the open, type, click, started,
 * waitFor and returnTo steps inherited from PatientFlows and the helpers in ClinicManageTest.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;

import org.junit.Test;

/** Editing my clinic: its details are loaded into the form, the change shows in the list. */
public class ClinicEditTest extends PatientFlows {

	@Test
	public void editedClinicKeepsItsAreaAndShowsItsNewName() throws Exception {
		ClicManageAct manage = open(ClicManageAct.class, new Intent());
		ListView list = (ListView) manage.findViewById(R.id.ll_address_main_container);
		ClinicManageTest.newClinic(manage, "一号诊所");
		waitFor(() -> list.getAdapter().getCount() == 1);

		ClinicManageTest.row(list, 0).findViewById(R.id.edit).performClick();
		Intent asked = started(manage, AddClicAct.class);
		AddClicAct edit = open(AddClicAct.class, asked);
		TextView name = (TextView) edit.findViewById(R.id.name_edit);
		// The form fills in after its load, so the name is polled before the other fields are
		// read.
		waitFor(() -> "一号诊所".equals(name.getText().toString()));
		assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.area_text)).getText().toString());
		assertEquals("长安街1号", ((TextView) edit.findViewById(R.id.address_edit)).getText().toString());
		type(edit, R.id.name_edit, "一号口腔诊所");
		click(edit, R.id.actionbar_layRight);
		waitFor(edit::isFinishing);
		// Hands the edit screen's result back to the manage screen, which then reloads its list
		// with the new name.
		returnTo(manage, asked, edit);
		waitFor(() -> "一号口腔诊所".equals(ClinicManageTest.name(list, 0)));
	}
}
