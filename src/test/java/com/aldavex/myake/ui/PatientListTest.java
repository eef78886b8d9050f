/*
 * Checks the patients tab of MainActivity. Patients from the stub server are listed under their
 * initial letter, and one added through AddPatientAct appears once the result returns. A long
 * press plus confirm deletes a patient both on screen and in the store. The A-Z bar selects a
 * letter's patient. A second test removes a patient in the store directly and expects a pull
 * refresh to drop the row.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.stub.Store;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The patients tab: the A-Z list, a patient added from its head, deleting by long press. */
public class PatientListTest extends PatientFlows {

	@Test
	public void addedPatientShowsUnderItsLetterAndLongPressDeletesIt() throws Exception {
		patient("王五", "13900000005", "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.tab_2);
		final ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_huanzhe)).getRefreshableView();
		waitFor(() -> rows(list).getCount() == 1);

		click(main, R.id.ll_appointment);
		Intent asked = started(main, AddPatientAct.class);
		AddPatientAct add = open(AddPatientAct.class, asked);
		type(add, R.id.et_addpatient_name, "张三");
		type(add, R.id.et_addpatient_phone, "13800000003");
		click(add, R.id.actionbar_layRight);
		waitFor(add::isFinishing);
		returnTo(main, asked, add);
		waitFor(() -> rows(list).getCount() == 2);

		// The new patient comes second, after the one filed under W, and its row shows the letter
		// header Z.
		View zhang = rows(list).getView(1, null, list);
		assertEquals("张三", ((TextView) zhang.findViewById(R.id.tv_name_huanzhe)).getText().toString());
		assertEquals("Z", ((TextView) zhang.findViewById(R.id.tv_name_first)).getText().toString());
		assertEquals(View.VISIBLE, zhang.findViewById(R.id.tv_name_first).getVisibility());

		zhang.findViewById(R.id.ll_item_huanzhe).performLongClick();
		confirm();
		waitFor(() -> rows(list).getCount() == 1);
		Adapter left = rows(list);
		assertEquals("王五", ((TextView) left.getView(0, null, list).findViewById(R.id.tv_name_huanzhe)).getText().toString());
		assertEquals(1, Store.rows("my_patient").size());

		// "W" on the A-Z bar brings 王五 up, not a header; the row opens the patient's home
		QuickIndexBar bar = (QuickIndexBar) main.findViewById(R.id.qbar);
		// The touch lands 23.5/27 of the way down the bar, the middle of the 24th of 27 equal
		// slots, which this test takes to be W.
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 23.5f / 27, 0));
		idle();
		// The selected position is read through the list itself, so header rows count; the item
		// there must be the adapter's first patient, not a header.
		assertEquals(left.getItem(0), list.getItemAtPosition(list.getSelectedItemPosition()));
		left.getView(0, null, list).findViewById(R.id.ll_item_huanzhe).performClick();
		assertEquals(0, started(main, HomeHuanZheActivity.class).getIntExtra("tag_type", -1));
	}

	@Test
	public void patientRemovedOnTheServerLeavesTheListOnRefresh() throws Exception {
		String muid = patient("王五", "13900000005", "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.tab_2);
		PullToRefreshListView refresh = (PullToRefreshListView) main.findViewById(R.id.lv_huanzhe);
		final ListView list = refresh.getRefreshableView();
		waitFor(() -> rows(list).getCount() == 1);

		// The store key for a doctor's patient is the doctor id and the muid joined by "/".
		Store.remove("my_patient", DOCTOR + "/" + muid);
		refresh.setRefreshing();
		waitFor(() -> rows(list).getCount() == 0);
	}
}
