/*
 * Checks the add-patient form's own checks before anything is sent. With a "flag" extra set,
 * saving with no name, or with a mobile that is too short, only shows a toast. In both cases the
 * screen stays open and the store's my_patient table stays empty. Confirming the birthday dialog
 * writes the date as yyyy-MM-dd.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The add-patient form's own rules: a name, an 11-digit mobile if any, the birthday as yyyy-MM-dd. */
public class PatientAddTest extends PatientFlows {

	@Test
	public void noNameOrAShortMobileIsRefusedWithoutARequest() throws Exception {
		AddPatientAct add = open(AddPatientAct.class, new Intent().putExtra("flag", 111));
		click(add, R.id.actionbar_layRight);
		assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());
		type(add, R.id.et_addpatient_name, "赵六");
		type(add, R.id.et_addpatient_phone, "13800");
		click(add, R.id.actionbar_layRight);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertTrue(Store.rows("my_patient").isEmpty());
	}

	@Test
	public void pickedBirthdayIsWrittenAsADate() throws Exception {
		AddPatientAct add = open(AddPatientAct.class, new Intent().putExtra("flag", 111));
		// Clicking the birthday field opens a date dialog; confirming it unmoved keeps its
		// starting date, which must read 1980-01-01.
		click(add, R.id.tv_addpatient_born);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("1980-01-01", ((TextView) add.findViewById(R.id.tv_addpatient_born)).getText().toString());
	}
}
