/*
 * Checks the patient home screen opened with a muid as "tag_uid". The profile loads from the stub
 * server, and the phone button starts a tel: intent with the patient's mobile. The edit button
 * opens AddPatientAct filled in; a saved change to name and sex shows after the result is handed
 * back. The left action bar button finishes the screen.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aldavex.myake.R;

import org.junit.Test;

/** The patient home: the profile from the stand-in, dialling, editing it, leaving it. */
public class PatientHomeTest extends PatientFlows {

	@Test
	public void profileShowsDialsAndEditsThePatient() throws Exception {
		String muid = patient("王五", "13900000005", "1");
		HomeHuanZheActivity home = open(HomeHuanZheActivity.class, new Intent().putExtra("tag_uid", muid));
		TextView name = (TextView) home.findViewById(R.id.name);
		waitFor(() -> "王五".equals(name.getText().toString()));
		assertEquals("13900000005", ((TextView) home.findViewById(R.id.tel)).getText().toString());
		click(home, R.id.phone);
		assertEquals("tel:13900000005", shadowOf(home).getNextStartedActivity().getDataString());

		click(home, R.id.actionbar_layRight);
		Intent asked = started(home, AddPatientAct.class);
		AddPatientAct edit = open(AddPatientAct.class, asked);
		assertEquals("王五", ((TextView) edit.findViewById(R.id.et_addpatient_name)).getText().toString());
		type(edit, R.id.et_addpatient_name, "王五一");
		click(edit, R.id.rb_addpatient_female);
		click(edit, R.id.actionbar_layRight);
		waitFor(edit::isFinishing);
		returnTo(home, asked, edit);
		waitFor(() -> "王五一".equals(name.getText().toString()));
		// Only the remark's first character is compared, and it must be the sex picked in the
		// edit.
		assertEquals("女", ((TextView) home.findViewById(R.id.remark)).getText().toString().substring(0, 1));
		click(home, R.id.actionbar_layLeft); // back leaves the patient's home
		assertTrue(home.isFinishing());
	}
}
