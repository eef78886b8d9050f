/*
 * Covers the appointment message list MsgCenterYuYueListAct. In the first test, a patient's unread
 * request is listed for its own doctor only. Clicking it starts PublishYuYueAct with the patient
 * and request id, and confirming there sets the stored status to 1. The second test checks that
 * pulling up appends the next page after the first page of ten. Data is seeded straight into Store
 * and through the app's clinic route, then the screens are driven and polled with the shared
 * await.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.fragment.ChatConsultTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.fragment.ApptScheduleFragmentTest;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.AppointmentRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 预约消息: a patient's appointment request, unread until opened, opens the booking screen, where it is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgCentreTest {

	@Test
	public void appointmentRequestOpensTheBookingScreenWhereItIsConfirmed() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		String patient = (String) Accounts.create("13900000002", "pw").get("id");
		Store.set(Accounts.USERS, patient, "real_name", "王芳");
		// A clinic for the doctor, added through the app's own route, so the booking screen has a
		// clinic name to fill in.
		ApptPublishYuYueTest.post("/app/Clinic/addClinic", new JSONObject().put("duid", doctor).put("name", "城南诊所")
				.put("province", "11").put("address", "南路1号").put("contact_name", "李").put("contact", "0571"));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 3);
		// Three days ahead in yyyy-MM-dd, the form the booking screen shows; for example the 5th
		// of a month gives the 8th.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		// Status 0 and is_read 0; the returned id is kept to match the intent extra and, at the
		// end, the stored status.
		String id = (String) Store.insert(AppointmentRoutes.YUYUE, Store.map("duid", doctor, "muid", patient, "status", 0,
				"sdate", date, "req_time_ids", "540,570", "req_time_str", "09:00-09:30", "create_date", "2026-12-01 09:30",
				"is_read", 0, "content", "洗牙")).get("id");
		// Another doctor's request for the same patient and date; the list must leave it out,
		// which is why the count below is 3.
		Store.insert(AppointmentRoutes.YUYUE, Store.map("duid", "someone else", "muid", patient, "status", 0, "sdate", date, "is_read", 0));
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setIsContracted("");
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		MsgCenterYuYueListAct centre = Robolectric.buildActivity(MsgCenterYuYueListAct.class).setup().get();
		ListView rows = ((PullToRefreshListView) centre.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		await(() -> rows.getAdapter().getCount() == 3); // pull header, the doctor's one request, pull footer
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("王芳", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.tvUnreadNum).getVisibility());
		rows.performItemClick(row, 1, 1);
		Intent open = shadowOf(centre).getNextStartedActivity();
		assertEquals(PublishYuYueAct.class.getName(), open.getComponent().getClassName());
		assertEquals(patient, open.getStringExtra("tag_uid"));
		assertEquals(id, open.getStringExtra("PublishYuYueAct_yy_id"));

		PublishYuYueAct booking = Robolectric.buildActivity(PublishYuYueAct.class, open).setup().get();
		// Waits for both the time and a clinic name, since the date is only compared once the
		// request details have been filled in.
		await(() -> "09:00-09:30".equals(booking.timeText.getText().toString())
				&& !booking.clinicNameText.getText().toString().isEmpty());
		assertEquals(date, booking.dateText.getText().toString());
		booking.findViewById(R.id.addyuyue_btn_type_item).performClick();
		// The category picker started by the type click gets back result code 1000 with a picked
		// category, which the submit needs.
		shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivity(), 1000, TreatTesting.categoryPicked("1", "2", "洁牙"));
		booking.findViewById(R.id.btn_add).performClick();
		await(booking::isFinishing);
		assertTrue(ShadowToast.showedToast("提交成功"));
		// Submitting changed the stored request from status 0 to 1.
		assertEquals(1, Store.row(AppointmentRoutes.YUYUE, id).get("status"));
	}

	@Test
	public void pullingUpAppendsTheNextPage() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		String patient = (String) Accounts.create("13900000002", "pw").get("id");
		// Twelve pending requests whose dates cycle through days 01 to 09 (i = 9 gives 01 again),
		// more than one page of ten.
		for (int i = 0; i < 12; i++) {
			Store.insert(AppointmentRoutes.YUYUE, Store.map("duid", doctor, "muid", patient, "status", 0, "sdate", "2027-01-0" + (i % 9 + 1), "is_read", 0));
		}
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		// Threads alive before the screen starts, so answered(earlier) can tell when the threads
		// started by the screen have finished.
		Set<Thread> earlier = Thread.getAllStackTraces().keySet();
		MsgCenterYuYueListAct centre = Robolectric.buildActivity(MsgCenterYuYueListAct.class).setup().get();
		ListView rows = ((PullToRefreshListView) centre.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		// a page of ten, with the pull header and footer, once both first-page loads (create, then resume) are answered
		await(() -> rows.getAdapter().getCount() == 12 && ApptScheduleFragmentTest.answered(earlier));
		// Calls the pull-up handler directly with a null view, as the list would on pulling past
		// the end.
		centre.onPullUpToRefresh(null);
		// The remaining two of twelve are appended, not a reload.
		await(() -> rows.getAdapter().getCount() == 14); // the last two appended
	}
}
