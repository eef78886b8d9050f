/*
 * Drives the patient home's appointments tab in HomeHuanZheActivity and the screens it opens. Data
 * is set up with TreatTesting and with ApptScheduleFragmentTest.post on the server routes. The
 * first test books and confirms a visit, opens its details, and adds a case through the treatment
 * screens. It then expects the status extra to change from 1 to 2 and the details to open the
 * case. The second test removes the booking from the store and refreshes, expecting the list to
 * empty. openBooking is shared by both: each call builds a new home screen, so it always reloads
 * the list.
 */
package com.aldavex.myake.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.ui.BingLiDetailAct;
import com.aldavex.myake.ui.CureProjectAct;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.PublisgAddBinliAct;
import com.aldavex.myake.ui.TreatTesting;
import com.aldavex.myake.ui.YuYueDetailAct;
import com.aldavex.stub.AppointmentRoutes;
import com.aldavex.stub.Store;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A patient's appointments (patient home, 预约 tab), the details of a confirmed one, and of it once treated; a refresh drops those gone. */
@RunWith(RobolectricTestRunner.class)
public class ApptYuYueListFragmentTest {

	/**
	 * The same polling as in ApptScheduleFragmentTest: 150 rounds of 100 ms looper time and 20 ms
	 * real sleep, then an assert.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void confirmedAppointmentOpensItsDetailsAndTreatmentThenItsCase() throws Exception {
		TreatTesting t = TreatTesting.doctor(); // a patient, a clinic and a program at it
		t.program();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The booking is for today, in the 14:00 and 14:30 cells (minutes 840 and 870).
		JSONObject booking = new JSONObject().put("duid", t.duid).put("muid", t.muid).put("ccid", t.ccid).put("sdate", today)
				.put("arr_time_ids", "840,870").put("arr_time_str", "14:00-14:30").put("content", "复查");
		String id = ApptScheduleFragmentTest.post("/m/yuyue_d_add.php", booking).getJSONObject("obj").getString("id");
		// JSONObject.put returns the same object, so booking now also carries the id and status 1.
		// Posting it to yuyue_do confirms the booking before the home screen loads.
		ApptScheduleFragmentTest.post("/m/yuyue_do.php", booking.put("id", id).put("status", 1));

		Intent open = openBooking(t.muid);
		assertEquals(YuYueDetailAct.class.getName(), open.getComponent().getClassName());
		// The status the list row reports travels to the detail screen in this extra; 1 is the
		// confirmed booking set just above.
		assertEquals(1, open.getIntExtra("EnterYuYueAct_status", -1));

		YuYueDetailAct detail = Robolectric.buildActivity(YuYueDetailAct.class, open).setup().get();
		assertEquals("14:00-14:30", ((TextView) detail.findViewById(R.id.tv_am)).getText().toString());
		assertEquals("复查", ((TextView) detail.findViewById(R.id.bl_desc)).getText().toString());
		TextView go = (TextView) detail.findViewById(R.id.btn_more);
		assertEquals("去诊疗", go.getText().toString());
		// For a confirmed booking the button's text is 去诊疗, and a click starts the treatment
		// screen with the booking id under the same extra key.
		go.performClick();
		Intent treat = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.aldavex.myake.ui.CureProjectAct", treat.getComponent().getClassName());
		assertEquals(id, treat.getStringExtra("PublishYuYueAct_yy_id"));

		// a case added to the program for this booking makes it 已诊疗; its details then open the case
		Activity cure = Robolectric.buildActivity(CureProjectAct.class, treat).setup().get();
		ListView programs = (ListView) cure.findViewById(R.id.projectList);
		await(() -> programs.getAdapter().getCount() == 2); // header, the program
		// Position 1 is the program row after the header. Its add button starts
		// PublisgAddBinliAct.
		programs.getAdapter().getView(1, null, programs).findViewById(R.id.bt_cure_addson).performClick();
		Activity add = Robolectric.buildActivity(PublisgAddBinliAct.class, shadowOf(cure).getNextStartedActivity()).setup().get();
		((TextView) add.findViewById(R.id.alert_tooth_pos)).setText("11");
		add.findViewById(R.id.categoryPicker).performClick();
		// Answers the category picker's request with result code 1000 and a picked category. The
		// submit below then needs the tooth position and category set here.
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1000, TreatTesting.categoryPicked("1", "2", "补牙-树脂充填"));
		add.findViewById(R.id.alert_submit_btn).performClick();
		// The add screen finishing is taken as the sign that the case was saved.
		await(add::isFinishing);

		open = openBooking(t.muid);
		// A fresh openBooking reloads the list, and the status is now 2.
		assertEquals(2, open.getIntExtra("EnterYuYueAct_status", -1));
		YuYueDetailAct treated = Robolectric.buildActivity(YuYueDetailAct.class, open).setup().get();
		// Clicking inside await retries until the case details have arrived. peek leaves the
		// started intent queued for the assert below.
		await(() -> {
			treated.findViewById(R.id.btn_more).performClick(); // opens the case once its details have come
			return shadowOf(treated).peekNextStartedActivity() != null;
		});
		assertEquals(BingLiDetailAct.class.getName(), shadowOf(treated).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refreshAfterTheLastAppointmentWentEmptiesTheList() throws Exception {
		TreatTesting t = TreatTesting.doctor();
		JSONObject booking = new JSONObject().put("duid", t.duid).put("muid", t.muid).put("ccid", t.ccid).put("sdate", "2027-01-05")
				.put("arr_time_ids", "840,870").put("arr_time_str", "14:00-14:30");
		String id = ApptScheduleFragmentTest.post("/m/yuyue_d_add.php", booking).getJSONObject("obj").getString("id");
		HomeHuanZheActivity home = Robolectric.buildActivity(HomeHuanZheActivity.class,
				new Intent().putExtra("tag_uid", t.muid)).setup().get();
		home.findViewById(R.id.home_tab_appointment).performClick();
		await(() -> home.findViewById(R.id.swipe_list_view) != null);
		PullToRefreshListView pull = (PullToRefreshListView) home.findViewById(R.id.swipe_list_view);
		ListView list = pull.getRefreshableView();
		await(() -> list.getAdapter().getCount() == 4); // pull header, empty note, the row, pull footer

		// Removing the row in the store, with no route call, leaves the screen unaware until it
		// refreshes.
		Store.remove(AppointmentRoutes.YUYUE, id);
		pull.setRefreshing(); // as a pull down
		// Only the row goes; the empty note stays, so the count drops from 4 to 3 and emptyHint
		// shows.
		await(() -> list.getAdapter().getCount() == 3);
		YuYueListFragment f = (YuYueListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		assertEquals(View.VISIBLE, f.emptyHint.getVisibility());
	}

	/** The patient's home, appointments tab: taps the one booking; the detail intent it starts. */
	static Intent openBooking(String patient) throws Exception {
		HomeHuanZheActivity home = Robolectric.buildActivity(HomeHuanZheActivity.class,
				new Intent().putExtra("tag_uid", patient)).setup().get();
		home.findViewById(R.id.home_tab_appointment).performClick();
		await(() -> home.findViewById(R.id.swipe_list_view) != null);
		ListView list = ((PullToRefreshListView) home.findViewById(R.id.swipe_list_view)).getRefreshableView();
		await(() -> list.getAdapter().getCount() == 4); // pull header, empty note, the row, pull footer
		// Position 2 is the booking row, after the pull header and the empty note.
		list.performItemClick(null, 2, 2);
		return shadowOf(home).getNextStartedActivity();
	}
}
