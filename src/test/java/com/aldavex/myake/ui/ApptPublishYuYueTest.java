/*
 * Has a doctor book, edit, confirm and cancel appointments for a patient through PublishYuYueAct,
 * then reads each result back in the patient's appointments tab. Before each test, both accounts
 * and the doctor's clinic are made by posting JSON straight to the stub server, and the session
 * user is set to the doctor. The helpers wait by advancing the main looper's clock as well as
 * sleeping, so timed UI work and replies from other threads both get to run. The confirmation case
 * first creates a pending booking by posting to yuyue_d_add.php. It then opens that booking by its
 * id and checks that its own time cell is disabled.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Booking for a patient (发布预约), confirming it, and cancelling it; the patient's list shows each. */
@RunWith(RobolectricTestRunner.class)
public class ApptPublishYuYueTest {
	/**
	 * Account ids set in login(), used as tag_uid and duid.
	 */
	String doctor, patient;

	@Before
	public void login() throws Exception {
		StubServer.start();
		Store.clear();
		doctor = (String) Accounts.create("13800000001", "pw").get("id");
		patient = (String) Accounts.create("13900000002", "pw").get("id");
		Store.set(Accounts.USERS, patient, "real_name", "张三");
		// The clinic belongs to the doctor's id; open() below waits for the booking screen to show
		// its name.
		post("/app/Clinic/addClinic", new JSONObject().put("duid", doctor).put("name", "城南诊所").put("province", "11")
				.put("address", "南路1号").put("contact_name", "李").put("contact", "0571"));
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		// The session user is built by hand with an empty contract flag and an empty head image.
		user.setIsContracted("");
		user.setHead_img("");
		MyGloble.setUserInfo(user);
	}

	/**
	 * Sends the JSON as one form field, pms, URL-encoded, and reads the whole reply because the
	 * "\A" delimiter yields everything up to the end of the stream.
	 */
	static JSONObject post(String path, JSONObject pms) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("pms=" + URLEncoder.encode(pms.toString(), "UTF-8")).getBytes("UTF-8"));
		InputStream in = c.getInputStream();
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	/**
	 * Each round moves the looper clock 100 ms and sleeps 20 ms, for at most 150 rounds, which is
	 * 15 s of looper time; the final assert fails the test if the condition never held.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given text; it returns null
	 * when there is none.
	 */
	static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = withText(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * With yuyueId null, the screen makes a new booking; otherwise it is given
	 * PublishYuYueAct_yy_id and edits that booking.
	 */
	private PublishYuYueAct open(String yuyueId) throws Exception {
		Intent i = new Intent().putExtra("tag_uid", patient).putExtra("PublishYuYueAct_mnick", "张三");
		PublishYuYueAct act = Robolectric.buildActivity(PublishYuYueAct.class, yuyueId == null ? i
				: i.putExtra("PublishYuYueAct_yy_id", yuyueId)).setup().get();
		await(() -> !act.clinicNameText.getText().toString().isEmpty());
		return act;
	}

	/** The patient's home, appointments tab: the list view once it shows n rows. */
	private ListView patientsList(int n) throws Exception {
		HomeHuanZheActivity home = Robolectric.buildActivity(HomeHuanZheActivity.class,
				new Intent().putExtra("tag_uid", patient)).setup().get();
		home.findViewById(R.id.home_tab_appointment).performClick();
		await(() -> home.findViewById(R.id.swipe_list_view) != null);
		ListView list = ((PullToRefreshListView) home.findViewById(R.id.swipe_list_view)).getRefreshableView();
		// The adapter count is 3 plus the rows, so 1 row means a count of 4.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 + n); // with the pull header and footer and the empty note
		return list;
	}

	private static String status(ListView list, int row) {
		// The first data row is at adapter position 2, the same position clicked in the first
		// test.
		View v = list.getAdapter().getView(2 + row, null, new FrameLayout(list.getContext()));
		return ((TextView) v.findViewById(R.id.status)).getText().toString();
	}

	@Test
	public void bookForAPatientThenCancel() throws Exception {
		PublishYuYueAct act = open(null);
		act.findViewById(R.id.addyuyue_yuyue_date).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View month = act.calendarDialog.getView();
		withText(month, ">").performClick(); // the 15th of next month
		withText(month, "15").performClick();
		// Works out the expected day the same way the two calendar clicks choose it: one month
		// ahead, day 15.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.MONTH, 1);
		day.set(Calendar.DAY_OF_MONTH, 15);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), act.dateText.getText().toString());

		act.findViewById(R.id.addyuyue_yuyue_selector_time).performClick();
		await(() -> act.timeSetDialog != null && act.timeSetDialog.getView() != null);
		// The tags 540 and 570 equal 9×60 and 9×60+30, in line with the 09:00-09:30 range asserted
		// below.
		act.timeSetDialog.getView().findViewWithTag("540").performClick();
		act.timeSetDialog.getView().findViewWithTag("570").performClick();
		act.timeSetDialog.getView().findViewById(R.id.tvOk).performClick();
		assertEquals("09:00-09:30", act.timeText.getText().toString());

		act.findViewById(R.id.addyuyue_btn_type_item).performClick();
		// Feeds the category screen's result straight back as if it had been picked.
		shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), 1000, TreatTesting.categoryPicked("16", "80", "补牙"));
		act.remarkEdit.setText("左下牙疼");
		act.findViewById(R.id.btn_add).performClick();
		await(act::isFinishing);
		assertTrue(ShadowToast.showedToast("发布成功"));

		ListView list = patientsList(1);
		assertEquals("待确认", status(list, 0));
		// Position 2 is the first booking, and clicking it starts PublishYuYueAct with that
		// booking's id.
		list.performItemClick(null, 2, 2);
		Intent edit = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		PublishYuYueAct again = open(edit.getStringExtra("PublishYuYueAct_yy_id"));
		await(() -> "09:00-09:30".equals(again.timeText.getText().toString()));
		assertEquals("左下牙疼", again.remarkEdit.getText().toString());
		// Deleting from the edit screen finishes it, and the patient's list then shows the refused
		// status.
		again.findViewById(R.id.addyuyue_btn_delete).performClick();
		await(again::isFinishing);
		assertTrue(ShadowToast.showedToast("提交成功"));
		assertEquals("预约拒绝", status(patientsList(1), 0));
	}

	@Test
	public void pendingBookingIsConfirmedAndItsSlotTaken() throws Exception {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 3);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		// The booking id comes from data.obj.id in the reply; its time id 600 is the same cell
		// checked below, and its date is three days from today.
		String id = post("/m/yuyue_d_add.php", new JSONObject().put("duid", doctor).put("muid", patient)
				.put("sdate", date).put("arr_time_ids", "600").put("arr_time_str", "10:00"))
				.getJSONObject("data").getJSONObject("obj").getString("id");
		PublishYuYueAct act = open(id);
		await(() -> date.equals(act.dateText.getText().toString()));
		act.findViewById(R.id.addyuyue_yuyue_selector_time).performClick(); // its own cell shows taken
		await(() -> act.timeSetDialog != null && act.timeSetDialog.getView() != null);
		// The booking's own slot is shown as taken, so its cell is disabled.
		assertEquals(false, act.timeSetDialog.getView().findViewWithTag("600").isEnabled());
		act.timeSetDialog.getView().findViewById(R.id.tvCancel).performClick();

		act.findViewById(R.id.addyuyue_btn_type_item).performClick();
		shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), 1000, TreatTesting.categoryPicked("1", "2", "洁牙"));
		// Submitting an existing pending booking changes its status from pending to awaiting
		// treatment.
		act.findViewById(R.id.btn_add).performClick();
		await(act::isFinishing);
		assertTrue(ShadowToast.showedToast("提交成功"));
		assertEquals("待诊疗", status(patientsList(1), 0));
	}
}
