/*
 * Covers both ways a password changes: the forgotten-password path (LoginAct → ForgetPwdAct →
 * NewPWDAct) and the change from MyAct → SettingAct → UpdatePWDAct. The code that is sent by text
 * is read from the stub's "sms" row for the phone. The stored password is then checked in the
 * account row as its encrypted form. Checks made on the form itself are read right after the
 * click, while server answers are awaited.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password from the login screen; changed password from "Me" → settings. */
public class AccountPasswordTest extends AccountFlows {

	/**
	 * Opens ForgetPwdAct from the intent that the login screen started, then asks for a code for
	 * the given phone.
	 */
	private ForgetPwdAct forgotFor(String phone) {
		LoginAct login = open(LoginAct.class);
		click(login, R.id.forgot_password);
		ForgetPwdAct forget = open(ForgetPwdAct.class, shadowOf(login).getNextStartedActivity());
		type(forget, R.id.forgetpwd_acc, phone);
		click(forget, R.id.forgetpwd_get_code_btn);
		return forget;
	}

	private static void newPwd(NewPWDAct act, String pwd, String again) {
		type(act, R.id.newpwd_pwd, pwd);
		type(act, R.id.newpwd_repwd, again);
		click(act, R.id.newpwd_submit);
	}

	@Test
	public void textedCodeLetsTheUserSetANewPassword() throws Exception {
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		ForgetPwdAct forget = forgotFor(PHONE);
		// The row appears only once the stub has handled the code request, so its code is read
		// after this wait.
		waitFor(() -> Store.row("sms", PHONE) != null);
		type(forget, R.id.forgetpwd_code, (String) Store.row("sms", PHONE).get("code"));
		click(forget, R.id.forgetpwd_next_btn);

		NewPWDAct act = open(NewPWDAct.class, next(forget));
		// "12345" is refused for its length and the mismatch after that for the two fields
		// differing; neither check waits for the server.
		newPwd(act, "12345", "12345");
		assertEquals("新密码长度不够", ShadowToast.getTextOfLatestToast());
		newPwd(act, "newpass1", "newpass2");
		assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
		newPwd(act, "newpass1", "newpass1");
		waitForToast("设置成功，请登录。");
		assertTrue(act.isFinishing());
		// A static flag on ForgetPwdAct, set once the new password is accepted.
		assertTrue(ForgetPwdAct.finishOnResume);
		assertEquals(EncryptUtils.encrypt("newpass1"), user(PHONE).get("pwd"));
	}

	@Test
	public void unknownPhoneOrWrongCodeGoesNoFurther() throws Exception {
		// No account is created here, so the code request is refused; the wrong code "123" is then
		// rejected without waiting.
		ForgetPwdAct forget = forgotFor(PHONE);
		waitForToast("用户不存在，请输入正确的手机号码。");
		type(forget, R.id.forgetpwd_code, "123");
		click(forget, R.id.forgetpwd_next_btn);
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signedInUserChangesPasswordFromSettings() throws Exception {
		loggedIn(open(LoginAct.class));
		MyAct me = open(MyAct.class);
		click(me, R.id.my_set);
		SettingAct settings = open(SettingAct.class, shadowOf(me).getNextStartedActivity());
		click(settings, R.id.lay_setting_UpdataPWD);
		UpdatePWDAct act = open(UpdatePWDAct.class, shadowOf(settings).getNextStartedActivity());

		// The confirm field is still empty, so the mismatch toast comes first; the wrong old
		// password is only reported by the server afterwards.
		type(act, R.id.old_pwd, "not-mine");
		type(act, R.id.new_pwd, "newpass1");
		click(act, R.id.user_pwd_set);
		assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
		type(act, R.id.confirm_pwd, "newpass1");
		click(act, R.id.user_pwd_set);
		waitForToast("修改失败，请检查原密码");

		type(act, R.id.old_pwd, PWD);
		click(act, R.id.user_pwd_set);
		// The password row changes before the dialog is shown, and both are awaited because the
		// reply arrives on another thread.
		waitFor(() -> EncryptUtils.encrypt("newpass1").equals(user(PHONE).get("pwd")));
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confim) != null);
		assertEquals(EncryptUtils.encrypt("newpass1"), LoginMobPwdEntity.getMobPwdEntity(act).getMd5pwd());
		// Confirming the dialog is expected to finish the screen and open LoginAct.
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		idle();
		assertEquals(LoginAct.class.getName(), screen(shadowOf(act).getNextStartedActivity()));
		assertTrue(act.isFinishing());
	}
}
