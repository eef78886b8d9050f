/*
 * Opens a WeChat patient's home screen as the logged-in dentist and works its consult chat against
 * the server the test starts. A sent text must appear in the store's message rows and be marked
 * sent in the list. A reply posted through ChatRoutes must reach the list, be marked delivered and
 * be saved in MessageDao. Older stored messages must load a page at a time and keep their order.
 * @Before builds the screen through an ActivityController and @After pauses and stops it, so each
 * test ends with the chat no longer showing.
 */
package com.aldavex.myake.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.storage.ChatDbConstants;
import com.aldavex.storage.MessageDao;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.ChatRoutes;
import com.aldavex.stub.PatientRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import android.content.ContentValues;
import android.content.Intent;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 问诊: the dentist's consultation chat with a WeChat patient (patient home, consult tab). */
@RunWith(RobolectricTestRunner.class)
public class ChatConsultTest {
	String doctor, patient;
	ActivityController<HomeHuanZheActivity> screen;
	HomeHuanZheActivity home;

	/**
	 * 200 rounds here, longer than the other tests' 150, giving the poll for new messages time to
	 * run.
	 */
	public static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Logs the dentist in and opens the consult tab of a WeChat patient. */
	@Before
	public void openChat() throws Exception {
		StubServer.start();
		Store.clear();
		doctor = (String) Accounts.create("13800000001", "pw").get("id");
		patient = PatientRoutes.add(doctor, "wx", ""); // a patient who follows the dentist on WeChat
		Store.set(Accounts.USERS, patient, "real_name", "王芳");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		screen = Robolectric.buildActivity(HomeHuanZheActivity.class, new Intent().putExtra("tag_uid", patient)).setup();
		home = screen.get();
		// patientType is only set after the patient loads, and the consult tab waits for it.
		await(() -> "wx".equals(home.patientType));
		home.findViewById(R.id.home_tab_consult).performClick();
		await(() -> home.findViewById(R.id.input_edit) != null);
	}

	/** Leaves the chat: while it shows, the app keeps its new-message sound off (AppFlags.isSoundOn), for later tests too. */
	@After
	public void leaveChat() {
		screen.pause().stop();
	}

	ListView list() {
		return ((PullToRefreshListView) home.findViewById(R.id.chat_list)).getRefreshableView();
	}

	/**
	 * The last of the store's message rows, or null when there are none.
	 */
	static Map<String, Object> lastMessage() {
		return Store.rows(ChatRoutes.MSGS).isEmpty() ? null : Store.rows(ChatRoutes.MSGS).get(Store.rows(ChatRoutes.MSGS).size() - 1);
	}

	@Test
	public void sentTextReachesThePatientAndTheReplyArrivesByPoll() throws Exception {
		((EditText) home.findViewById(R.id.input_edit)).setText("牙还疼吗？");
		home.findViewById(R.id.send_button).performClick();
		await(() -> lastMessage() != null);
		assertEquals(doctor, lastMessage().get("uid_from"));
		assertEquals(patient, lastMessage().get("uid_to"));
		assertEquals("牙还疼吗？", lastMessage().get("content"));
		// Item 1 is the sent text, after the pull header. sendStatus 1 marks it as accepted.
		await(() -> ((HuanZheWenZhenEntity) list().getAdapter().getItem(1)).sendStatus == 1);

		// Posted as from the patient to the dentist with message type 1; the returned id names the
		// new row.
		String id = (String) ChatRoutes.post(patient, doctor, 1, "好多了，谢谢", "", "").get("id");
		await(() -> list().getAdapter().getCount() == 4); // pull header, two messages, pull footer
		assertEquals("好多了，谢谢", ((HuanZheWenZhenEntity) list().getAdapter().getItem(2)).content);
		// The server row is marked delivered once the app has fetched it.
		await(() -> Boolean.TRUE.equals(Store.row(ChatRoutes.MSGS, id).get("delivered")));
		boolean stored = false;
		for (HuanZheWenZhenEntity m : new MessageDao(home).getMessages(doctor, patient, 0)) {
			// |= keeps stored true once any local message matches both the id and the text.
			stored |= id.equals(m.id) && "好多了，谢谢".equals(m.content);
		}
		assertTrue(stored);
	}

	@Test
	public void emptyTextIsNotSent() throws Exception {
		home.findViewById(R.id.send_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("发送的消息不能为空", ShadowToast.getTextOfLatestToast());
		// No message row was written to the store.
		assertTrue(Store.rows(ChatRoutes.MSGS).isEmpty());
	}

	@Test
	public void olderMessagesPulledDownStayInTheirOrder() throws Exception {
		// Stops the open chat first, so the messages inserted below are read when the screen opens
		// again.
		screen.pause().stop();
		for (int i = 1; i <= 12; i++) { // twelve stored messages: a first page of ten, two older ones
			ContentValues m = new ContentValues();
			m.put("content", "第" + i + "条");
			m.put("duid", doctor);
			m.put("muid", patient);
			m.put("_from", "DENTIST");
			m.put("msg_type", 1);
			m.put("send_statiu", 1);
			m.put("is_read", 1);
			// The minute is 10 + i, so creation times rise with i.
			m.put("create_time", "2026-12-17 09:" + (10 + i) + ":00");
			new MessageDao(home).insertRecord(m, ChatDbConstants.tableName);
		}
		screen = Robolectric.buildActivity(HomeHuanZheActivity.class, new Intent().putExtra("tag_uid", patient)).setup();
		home = screen.get();
		await(() -> "wx".equals(home.patientType));
		home.findViewById(R.id.home_tab_consult).performClick();
		await(() -> home.findViewById(R.id.input_edit) != null);
		assertEquals(12, list().getAdapter().getCount()); // pull header, the ten newest, pull footer
		((PullToRefreshListView) home.findViewById(R.id.chat_list)).setRefreshing();
		// Pulling down loads the two older messages: pull header, twelve messages, pull footer
		// makes 14.
		await(() -> list().getAdapter().getCount() == 14);
		// Positions 1 to 12 must hold the messages oldest first, the two older ones ahead of the
		// first page.
		for (int i = 1; i <= 12; i++) {
			assertEquals("第" + i + "条", ((HuanZheWenZhenEntity) list().getAdapter().getItem(i)).content);
		}
	}
}
