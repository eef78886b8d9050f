package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.stub.Accounts;
import com.aldavex.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in (job 5): the form, the stand-in's answers, what is kept afterwards. */
public class AccountLoginTest extends AccountFlows {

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
		assertEquals(EncryptUtils.encrypt(PWD), LoginMobPwdEntity.getMobPwdEntity(login).getMd5pwd());
	}

	@Test
	public void wrongPasswordOrUnknownPhoneStaysOnLoginWithTheReason() throws Exception {
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		LoginAct login = logIn(PHONE, "wrong-one");
		waitForToast("登陆失败,用户名或密码不正确");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());

		logIn("13900000009", PWD);
		waitForToast("用户不存在");
		assertNull(MyGloble.getUserInfo());
	}

	@Test
	public void formNeedsAnElevenDigitPhoneAndAPassword() {
		logIn("", PWD);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		logIn("1380000", PWD);
		assertEquals("手机号长度不够", ShadowToast.getTextOfLatestToast());
		LoginAct login = logIn(PHONE, "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void browsingWithoutLoginOpensMainScreen() {
		LoginAct login = open(LoginAct.class);
		click(login, R.id.mobile_quick_login);
		assertEquals(MainActivity.class.getName(), screen(shadowOf(login).getNextStartedActivity()));
	}
}
