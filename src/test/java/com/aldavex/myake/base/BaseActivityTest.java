package com.aldavex.myake.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the screens' base classes: login gate, forced logout, title bar. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	private static final String LOGIN = "com.aldavex.myake.ui.LoginAct";

	public static class Screen extends BaseActivity {
		int rightClicks;

		@Override
		public int getLayoutId() {
			return R.layout.title_bar;
		}

		@Override
		public void confRsult(Message msg) {
		}

		@Override
		public void onRightClick() {
			rightClicks++;
		}
	}

	private Screen start() {
		return Robolectric.buildActivity(Screen.class).setup().get();
	}

	private static void click(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loggedOutUserIsAskedToLogIn() {
		MyGloble.setUserInfo(null);
		com.aldavex.myake.ui.LoginAct.isVisible = false; // another test's login screen may still be open

		Screen screen = start();
		assertFalse(screen.isLoginTips(true));
		click(R.id.confim);
		assertEquals(LOGIN, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		UserInfo user = new UserInfo(screen);
		user.setId("12");
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		Dialog asked = ShadowDialog.getLatestDialog();
		assertTrue(screen.isLoginTips(true));
		assertEquals(asked, ShadowDialog.getLatestDialog());
	}

	@Test
	public void logoutBroadcastForgetsUserAndOffersLogin() {
		Screen screen = start();
		UserInfo user = new UserInfo(screen);
		user.setId("12");
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		screen.sendBroadcast(new Intent("action_logout"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(MyGloble.getUserInfo());
		click(R.id.confim);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(LOGIN, next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("INTENT_CANCEL_TO_MAIN", false));
	}

	@Test
	public void titleBarShowsTitleAndRoutesClicks() {
		Screen screen = start();
		screen.setTitleMSG("认证");
		screen.setRightText("保存");
		assertEquals("认证", ((TextView) screen.findViewById(R.id.actionbar_tvTitle)).getText().toString());
		screen.findViewById(R.id.actionbar_layRight).performClick();
		assertEquals(1, screen.rightClicks);
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.actionbar_layLeft).performClick();
		assertTrue(screen.isFinishing());
	}
}
