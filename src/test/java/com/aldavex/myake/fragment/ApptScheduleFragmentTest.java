/*
 * Runs MainActivity's 日程 tab against the server the test starts, with a doctor logged in and a
 * patient stored by name. post writes straight to server routes to set up data before or after the
 * UI acts. await pumps the main looper until a condition holds. agenda opens the tab and waits
 * until answered finds no request left. The tests check that a booking made by post appears in the
 * grid and the list, that a slot count change is sent through RiChengItemService and read back on
 * a fresh tab, and that a past day refuses edits.
 */
package com.aldavex.myake.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.service.RiChengItemService;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.utils.HttpConnectionUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 日程 tab: the month with each day's counts, the picked day's bookings, and the day's slots. */
@RunWith(RobolectricTestRunner.class)
public class ApptScheduleFragmentTest {
	/**
	 * Ids the account store returns; doctor is the user set as logged in.
	 */
	String doctor, patient;
	MainActivity main;

	@Before
	public void login() throws Exception {
		StubServer.start();
		// Clearing after the start gives each test an empty store, so the same two phone numbers
		// can be created again.
		Store.clear();
		doctor = (String) Accounts.create("13800000001", "pw").get("id");
		patient = (String) Accounts.create("13900000002", "pw").get("id");
		Store.set(Accounts.USERS, patient, "real_name", "张三");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		LoginMobPwdEntity.saveAccInfo(RuntimeEnvironment.getApplication(), "13800000001", "pw"); // as a login keeps them
	}

	/**
	 * Sends pms as a form field holding JSON. The \A delimiter makes Scanner return the whole body
	 * as one token, and only its data object is returned. A body without data throws
	 * JSONException.
	 */
	static JSONObject post(String path, JSONObject pms) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("pms=" + URLEncoder.encode(pms.toString(), "UTF-8")).getBytes("UTF-8"));
		InputStream in = c.getInputStream();
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
	}

	/**
	 * Up to 150 rounds, each 100 ms of looper time and a 20 ms real sleep so request threads can
	 * answer. If done is still false after that, assertTrue fails the test.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * MainActivity's tab 3, once today's lists are loaded. The tab loads twice (on resume and when
	 * shown), so it waits for every answer: one coming after a change would undo it.
	 */
	private ScheduleFragment agenda() throws Exception {
		// Threads already alive here are the ones answered skips, so only requests of this screen
		// count.
		Set<Thread> earlier = Thread.getAllStackTraces().keySet();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ScheduleFragment f = (ScheduleFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		await(() -> f.treatmentTab != null && f.treatmentTab.getText().toString().contains("(") && answered(earlier));
		return f;
	}

	/**
	 * No request of the app still on its way, and no answer waiting for the main thread. Threads in
	 * earlier (those of tests before) are left out: a request thread of a finished test can stay blocked.
	 */
	public static boolean answered(Set<Thread> earlier) {
		// A frame of HttpConnectionUtil, or of any class whose name ends in RequestTask, means a
		// request is still running.
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (earlier.contains(t.getKey())) {
				continue;
			}
			for (StackTraceElement frame : t.getValue()) {
				if (frame.getClassName().startsWith(HttpConnectionUtil.class.getName()) || frame.getClassName().endsWith("RequestTask")) {
					return false;
				}
			}
		}
		// With no request running, the main looper must also have nothing queued, so any delivered
		// answer has already been applied.
		return shadowOf(Looper.getMainLooper()).isIdle();
	}

	@Test
	public void todaysBookingShowsInTheMonthAndTheDay() throws Exception {
		// Today in local time, in the yyyy-MM-dd form the booking route takes.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The booking is made before the tab opens, so the tab's first load already sees it.
		String id = post("/m/yuyue_d_add.php", new JSONObject().put("duid", doctor).put("muid", patient)
				.put("sdate", today).put("arr_time_ids", "540").put("arr_time_str", "09:00")).getJSONObject("obj").getString("id");
		ScheduleFragment f = agenda();
		assertEquals("我的预约(1)", f.yuYueTab.getText().toString());
		assertEquals("我的诊疗(0)", f.treatmentTab.getText().toString());
		// getSelectedIndex is today's cell, and getView builds a fresh cell view for it.
		View cell = f.calendarAdapter.getView(f.calendarAdapter.getSelectedIndex(), null, new FrameLayout(main));
		assertEquals("1", ((TextView) cell.findViewById(R.id.item_day_komp)).getText().toString()); // booked today

		f.yuYueTab.performClick();
		ListView list = f.pullListView.getRefreshableView();
		View row = list.getAdapter().getView(3, null, list); // after the pull header and the two headers
		assertEquals("张三", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
		assertEquals("待确认", ((TextView) row.findViewById(R.id.txt_zhuangtai)).getText().toString());
		// Position and id 3 tap the booking row. The edit screen must get the id the server
		// returned.
		list.performItemClick(row, 3, 3);
		Intent edit = shadowOf(main).getNextStartedActivity();
		assertEquals("com.aldavex.myake.ui.PublishYuYueAct", edit.getComponent().getClassName());
		assertEquals(id, edit.getStringExtra("PublishYuYueAct_yy_id"));
	}

	@Test
	public void slotCountIsSavedForTheDay() throws Exception {
		ScheduleFragment f = agenda();
		await(() -> f.slot0CheckBox.isChecked()); // every slot is open until the doctor sets times
		main.findViewById(R.id.schedule_day_slot0_btn_increase_sign_count_s).performClick();
		assertEquals("1", f.slot0CountView.getText().toString());
		// A one-element array, because the lambda can only assign into an element of an
		// effectively final variable.
		Intent[] save = new Intent[1];
		await(() -> { // saved a second after the last change
			// Drains every started service and keeps the last RiChengItemService intent.
			for (Intent i; (i = shadowOf(main).getNextStartedService()) != null;) {
				save[0] = RiChengItemService.class.getName().equals(i.getComponent().getClassName()) ? i : save[0];
			}
			return save[0] != null;
		});
		// Robolectric records started services without running them, so the save intent is run
		// here by hand.
		Robolectric.buildService(RiChengItemService.class, save[0]).create().startCommand(0, 1);

		Calendar now = Calendar.getInstance();
		JSONObject month = new JSONObject().put("uid", doctor).put("yy", now.get(Calendar.YEAR)).put("mm", now.get(Calendar.MONTH) + 1);
		int day = now.get(Calendar.DAY_OF_MONTH) - 1;
		// Polls the month list up to 100 times, 50 ms apart, until today's entry has _td0 1. Its
		// array index is the day of the month minus 1, and the save may land after startCommand
		// returns.
		for (int i = 0; i < 100 && post("/m/time_ym_list.php", month).getJSONArray("array").getJSONObject(day).getInt("_td0") != 1; i++) {
			Thread.sleep(50);
		}
		// A fresh tab has to read the saved count back from the server, not from the old fragment.
		ScheduleFragment again = agenda();
		await(() -> "1".equals(again.slot0CountView.getText().toString()));
	}

	@Test
	public void pastDayCannotBeChanged() throws Exception {
		ScheduleFragment f = agenda();
		main.findViewById(R.id.action_calendar_prev).performClick();
		// Child 0 of the flipper is taken as the grid of the month now shown.
		AdapterView<?> grid = (AdapterView<?>) ((ViewFlipper) main.findViewById(R.id.action_calendar_kids_flipper)).getChildAt(0);
		int first = f.calendarAdapter.getLeadingCount() - 7; // the 1st of last month
		grid.performItemClick(null, first, first);
		// editable is false after picking a past day, so the + click below only shows a toast.
		assertEquals(false, f.editable);
		main.findViewById(R.id.schedule_day_slot0_btn_increase_sign_count_s).performClick();
		assertEquals("您不能修改过去的作息", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.action_calendar_next).performClick(); // the month paged to outlives the tab
	}
}
