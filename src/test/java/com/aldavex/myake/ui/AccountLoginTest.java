/*
 * Drives LoginAct against the stub server and checks where each attempt leads. The checks cover
 * the next screen, the session user in MyGloble, and the saved password. Local form checks raise
 * their toast at once, so those tests read the latest toast right after the click. Server answers
 * come back on other threads, so those tests go through waitFor, waitForToast or next, which keep
 * idling the main looper. The silent re-login is watched through the message codes its handler
 * receives. A screen that asks for login is expected to get a broadcast and a finished LoginAct
 * rather than a new screen.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.stub.Accounts;
import com.aldavex.utils.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in: the form, the stand-in's answers, what is kept afterwards. */
public class AccountLoginTest extends AccountFlows {

	/**
	 * Returns straight after the click without waiting for any reply, so each caller picks its own
	 * wait.
	 */
	private LoginAct logIn(String phone, String pwd) {
		LoginAct login = open(LoginAct.class);
		type(login, R.id.phone, phone);
		type(login, R.id.password, pwd);
		click(login, R.id.login);
		return login;
	}

	@Test
	public void registeredUserLogsInAndReachesMainScreen() throws Exception {
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		LoginAct login = logIn(PHONE, PWD);
		assertEquals(MainActivity.class.getName(), screen(next(login)));
		assertEquals(PHONE, MyGloble.getUserInfo().getAcc());
		// The saved phone and password entity must hold the encrypted form, the same value the
		// account was created with.
		assertEquals(EncryptUtils.encrypt(PWD), LoginMobPwdEntity.getMobPwdEntity(login).getMd5pwd());
	}

	@Test
	public void wrongPasswordOrUnknownPhoneStaysOnLoginWithTheReason() throws Exception {
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		LoginAct login = logIn(PHONE, "wrong-one");
		waitForToast("登陆失败,用户名或密码不正确");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());

		// A fresh LoginAct with a number that has no account; the session user stays null, as
		// freshSession left it.
		logIn("13900000009", PWD);
		waitForToast("用户不存在");
		assertNull(MyGloble.getUserInfo());
	}

	@Test
	public void formNeedsAnElevenDigitPhoneAndAPassword() {
		// Each of these cases is refused before any request goes out, so the toast is already
		// there when click returns: an empty phone, a 7-digit phone and an empty password.
		logIn("", PWD);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		logIn("1380000", PWD);
		assertEquals("手机号长度不够", ShadowToast.getTextOfLatestToast());
		LoginAct login = logIn(PHONE, "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void silentReLoginRenewsTheUserOrReportsFailure() throws Exception {
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		final List<Integer> whats = new ArrayList<Integer>();
		// Bound to the main looper, so handleMessage only runs while waitFor idles it.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				whats.add(msg.what);
			}
		};
		LoginAct.startLogin(open(LoginAct.class), handler, PHONE, EncryptUtils.encrypt(PWD));
		// 201 arrives when the re-login succeeds, and the session user is renewed to the account.
		waitFor(() -> whats.contains(201));
		assertEquals(PHONE, MyGloble.getUserInfo().getAcc());

		// the password was changed elsewhere: MainFragment's handler gets 202 (and logs out)
		LoginAct.startLogin(open(LoginAct.class), handler, PHONE, EncryptUtils.encrypt("old"));
		waitFor(() -> whats.contains(202));
	}

	@Test
	public void loginAskedForByAScreenReturnsToIt() throws Exception {
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		// With both extras set, a successful login is expected to finish LoginAct and send the
		// logged-in broadcast instead of opening another screen.
		Intent asked = new Intent().putExtra("LOGINACT_INTENT_RETURN_EN", true).putExtra("LOGINACT_INTENT_BROCAST", true);
		final LoginAct login = open(LoginAct.class, asked);
		type(login, R.id.phone, PHONE);
		type(login, R.id.password, PWD);
		click(login, R.id.login);
		waitFor(() -> login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("INTENT_BROCAST_LOGINED", shadowOf(login).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void browsingWithoutLoginOpensMainScreen() {
		// No request is involved, so the started screen can be read right after the click.
		LoginAct login = open(LoginAct.class);
		click(login, R.id.mobile_quick_login);
		assertEquals(MainActivity.class.getName(), screen(shadowOf(login).getNextStartedActivity()));
	}
}
