/*
 * Checks the patient chooser. The logged-in doctor's patient from the stub server appears as a
 * row. Opening that row starts HomeHuanZheActivity with the patient's muid as "tag_uid". Adding a
 * patient from this screen and handing the result back reloads the list.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/** Choosing a patient: the doctor's patients from the stand-in, one opens the patient home. */
public class PatientChooseTest extends PatientFlows {

	@Test
	public void chosenPatientOpensItsHome() throws Exception {
		String muid = patient("王五", "13900000005", "1");
		HuanZheChooseAct choose = open(HuanZheChooseAct.class, new Intent());
		ListView list = ((PullToRefreshListView) choose.findViewById(R.id.huanzhe_list)).getRefreshableView();
		// The list fills from a background request, so the test runs the main looper until the one
		// row appears.
		waitFor(() -> rows(list).getCount() == 1);
		View row = rows(list).getView(0, null, list);
		assertEquals("王五", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals(View.GONE, choose.findViewById(R.id.nodata_layout).getVisibility());

		list.performItemClick(row, 1, 1);
		Intent home = shadowOf(choose).getNextStartedActivity();
		assertEquals(HomeHuanZheActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(muid, home.getStringExtra("tag_uid"));

		// a patient added from here reloads the list, each patient once
		click(choose, R.id.add_button);
		Intent asked = started(choose, AddPatientAct.class);
		AddPatientAct add = open(AddPatientAct.class, asked);
		type(add, R.id.et_addpatient_name, "张三");
		type(add, R.id.et_addpatient_phone, "13800000003");
		click(add, R.id.actionbar_layRight);
		waitFor(add::isFinishing);
		returnTo(choose, asked, add);
		// Waiting for more than one row and then asserting exactly two shows that the reload does
		// not list the first patient twice.
		waitFor(() -> rows(list).getCount() > 1);
		assertEquals(2, rows(list).getCount());
	}
}
