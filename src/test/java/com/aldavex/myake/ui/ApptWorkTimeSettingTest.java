/*
 * Drives the work-time screen reached from the third main tab against StubServer. The test opens
 * it, waits for the seven weekday rows, unchecks Sunday and saves through the confirm dialog. It
 * then rebuilds the screen from the same intent to see the change was stored. await pumps the main
 * looper until a condition holds, and sundayBox uses it to wait for the list before handing back
 * the last row's checkbox.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 作息设置, from the 日程 tab: the week's work time is loaded, changed and saved. */
@RunWith(RobolectricTestRunner.class)
public class ApptWorkTimeSettingTest {

	/**
	 * Runs at most 150 rounds, each advancing the main looper clock by 100 ms (running posted and
	 * delayed work) and then sleeping 20 ms so background request threads can deliver. The limit
	 * is about 15 s of looper time and 3 s of real sleep. The final assert turns a timeout into a
	 * failure instead of a silent return.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	private static CheckBox sundayBox(WorkTimeSettingAct act) throws Exception {
		ListView list = (ListView) act.findViewById(R.id.list_work);
		await(() -> list.getAdapter().getCount() == 7);
		// Row 6 is inflated afresh with a throwaway parent. The title check pins it as Sunday, so
		// a reordered week fails here instead of toggling the wrong day.
		android.view.View row = list.getAdapter().getView(6, null, new FrameLayout(act));
		assertEquals("星期日", ((TextView) row.findViewById(R.id.wdate)).getText().toString());
		return (CheckBox) row.findViewById(R.id.wdate_check);
	}

	@Test
	public void sundayOffIsSaved() throws Exception {
		StubServer.start();
		Store.clear();
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId((String) Accounts.create("13800000001", "pw").get("id"));
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.main_tab_occupation_select).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();

		// Reuses the intent recorded from the tab click, so the screen starts with whatever extras
		// the app itself passes.
		WorkTimeSettingAct act = Robolectric.buildActivity(WorkTimeSettingAct.class, open).setup().get();
		CheckBox sunday = sundayBox(act);
		// A newly created account starts with Sunday checked.
		assertTrue(sunday.isChecked());
		sunday.setChecked(false);
		act.findViewById(R.id.actionbar_layRight).performClick(); // 保存, then 是
		// The save click only shows the dialog; its confirm button is what sends, so this must
		// come after the click above.
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		// The screen finishing marks the end of the save round trip, so the toast is only checked
		// after it.
		await(act::isFinishing);
		assertTrue(ShadowToast.showedToast("保存成功"));

		// A second screen built from the same intent loads afresh, so an unchecked Sunday there
		// shows the change was stored and not only shown.
		assertFalse(sundayBox(Robolectric.buildActivity(WorkTimeSettingAct.class, open).setup().get()).isChecked());
	}
}
