/*
 * Covers the screens that MyAct opens for a logged-in user. The edited profile and the
 * certification are checked in the stub's stored rows and in the session user. The account map
 * returned by loggedIn is the one the stub updates, so saved fields can be read from it directly.
 * Logging out is checked against the started main screen, the cleared session and pref, and the
 * token cleared on the server. The rows MyAct shows are also checked: for a guest, for an
 * uncertified user and for a certified one.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.utils.PrefUtils;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "Me" and what it opens: edit profile, certification, settings → log out. */
public class AccountProfileTest extends AccountFlows {

	/**
	 * Opens MyAct, clicks one of its rows and builds the activity that the row started.
	 */
	private static <T extends Activity> T fromMe(int row, Class<T> cls) {
		MyAct me = open(MyAct.class);
		click(me, row);
		return open(cls, shadowOf(me).getNextStartedActivity());
	}

	@Test
	public void editedProfileIsSavedAndKept() throws Exception {
		Map<String, Object> u = loggedIn(open(LoginAct.class));
		UpdateInfoAct act = fromMe(R.id.my_edit, UpdateInfoAct.class);
		assertEquals(PHONE, ((TextView) act.findViewById(R.id.users_v)).getText().toString());
		type(act, R.id.user_name, "李医生");
		// Options are picked by list position: index 2 of the job list and index 1 of the
		// education list give the values asserted below.
		click(act, R.id.user_xzzy);
		pick(2);
		click(act, R.id.user_whcd);
		pick(1);
		type(act, R.id.txt_me, "专注种植");
		click(act, R.id.actionbar_layRight);
		// Saving is refused until a birthday is typed, and this check answers before any request.
		assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
		type(act, R.id.user_brithday, "1980-01-01");
		click(act, R.id.actionbar_layRight);

		waitForToast("保存成功");
		assertTrue(act.isFinishing());
		// u is the map the stub keeps for the account, so the saved fields show up in it without a
		// new query.
		assertEquals("李医生", u.get("nickName"));
		assertEquals("主治医师", u.get("job_name"));
		assertEquals("硕士", u.get("du"));
		assertEquals("专注种植", MyGloble.getUserInfo().getMy_txt());
	}

	@Test
	public void savingWithoutTouchingTheSexKeepsIt() throws Exception {
		Map<String, Object> u = loggedIn(open(LoginAct.class));
		// Sex is set only on the session user; saving without touching the sex control must send
		// that same 1 on to the server.
		MyGloble.getUserInfo().setSex(1);
		UpdateInfoAct act = fromMe(R.id.my_edit, UpdateInfoAct.class);
		type(act, R.id.user_brithday, "1980-01-01");
		click(act, R.id.actionbar_layRight);

		waitForToast("保存成功");
		assertEquals(1, u.get("sex"));
	}

	@Test
	public void certificationWithCameraPhotoIsSubmittedAndShownAgain() throws Exception {
		Map<String, Object> u = loggedIn(open(LoginAct.class));
		RenZhengAct act = fromMe(R.id.my_renzheng, RenZhengAct.class);
		type(act, R.id.edt_real_name, "王大夫");
		click(act, R.id.tv_action);
		assertEquals("请选择工作时间", ShadowToast.getTextOfLatestToast());

		// The ActivityManager shadow reports this screen as the top task while the photo is taken.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = act.getComponentName();
		shadowOf((ActivityManager) act.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		click(act, R.id.photoView);
		// The camera result comes from HomePublishCaseTest.takePhoto, so it matches the photo in
		// that test.
		HomePublishCaseTest.takePhoto(act);
		type(act, R.id.bt_time, "2010-07-01");
		click(act, R.id.tv_action);

		waitForToast("恭喜王大夫牙客，认证提交成功啦，我们正在火速审核中…");
		// The certification row is keyed by user id, and its image path must lie under
		// ../img_upload/.
		Map<String, Object> sent = Store.row("auth", (String) u.get("id"));
		assertTrue((String) sent.get("img_url"), ((String) sent.get("img_url")).startsWith("../img_upload/"));

		// A fresh RenZhengAct loads the submitted certification: the button text changes, and the
		// name, the work time and the tip are shown again.
		final RenZhengAct again = open(RenZhengAct.class);
		waitFor(() -> "重新上传".equals(((TextView) again.findViewById(R.id.tv_action)).getText().toString()));
		assertEquals("王大夫", again.nameEdit.getText().toString());
		assertEquals("2010-07-01", again.timeView.getText().toString());
		assertEquals(again.getString(R.string.cert_tip_text), again.tipView.getText().toString());
	}

	@Test
	public void meShowsRowsByLoginAndCertification() throws Exception {
		// freshSession left no user, so the edit row shows the not-logged-in dialog instead of
		// opening a screen.
		MyAct guest = open(MyAct.class);
		click(guest, R.id.my_edit);
		assertNull(shadowOf(guest).getNextStartedActivity());
		assertEquals("您还没有登陆", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText());

		loggedIn(guest);
		MyAct me = open(MyAct.class);
		assertEquals(PHONE, ((TextView) me.findViewById(R.id.my_username)).getText().toString());
		// The count management row stays hidden for this account.
		assertEquals(View.GONE, me.findViewById(R.id.my_countmanage).getVisibility());
		// An uncertified user gets a dialog instead of the points screen; confirming it opens
		// RenZhengAct.
		click(me, R.id.my_myintegral);
		assertNull(shadowOf(me).getNextStartedActivity());
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		assertEquals(RenZhengAct.class.getName(), screen(shadowOf(me).getNextStartedActivity()));

		MyGloble.getUserInfo().setIs_auth(1);
		assertEquals(View.GONE, open(MyAct.class).findViewById(R.id.my_renzheng).getVisibility());
	}

	@Test
	public void logOutTellsTheServerAndReturnsToALoggedOutMainScreen() throws Exception {
		Map<String, Object> u = loggedIn(open(LoginAct.class));
		// Gives the account a device token, so the wait below can see the logout request clear it
		// to "".
		Accounts.setToken((String) u.get("id"), "device-1");
		SettingAct settings = fromMe(R.id.my_set, SettingAct.class);
		click(settings, R.id.lay_setting_logout);

		Intent main = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), screen(main));
		// The main screen must be started with FLAG_ACTIVITY_CLEAR_TASK, which drops the screens
		// that were open below it.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertNull(MyGloble.getUserInfo());
		assertEquals("", PrefUtils.getString(settings, "YIYA_LOGIN", "id", ""));
		waitFor(() -> "".equals(Accounts.token((String) u.get("id"))));
	}
}
