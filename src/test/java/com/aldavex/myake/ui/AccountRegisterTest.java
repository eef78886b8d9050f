/*
 * Covers registration from the login screen and the profile screen that follows it. A code request
 * is checked against the stub's "sms" row and RegisterAct.verifyCode. The form then has to pass
 * its local checks before an account exists. The profile test feeds the camera and crop results by
 * hand through the activity shadow. It then checks the saved nickname, sex, job, avatar path and
 * birthday.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.utils.EncryptUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register and complete the profile, from the login screen. */
public class AccountRegisterTest extends AccountFlows {

	/** The register screen as the login screen opens it, with a code texted to phone. */
	private RegisterAct codeSentTo(String phone) throws Exception {
		// Opens RegisterAct from the intent that LoginAct started and requests a code; the caller
		// waits for the answer.
		LoginAct login = open(LoginAct.class);
		click(login, R.id.register);
		final RegisterAct reg = open(RegisterAct.class, shadowOf(login).getNextStartedActivity());
		type(reg, R.id.edt_account, phone);
		click(reg, R.id.bt_code);
		return reg;
	}

	/**
	 * The code goes into the field with id edt_name, next to the two password fields; the click
	 * submits.
	 */
	private static void fill(RegisterAct reg, String code, String pwd, String again) {
		type(reg, R.id.edt_name, code);
		type(reg, R.id.password, pwd);
		type(reg, R.id.edt_confirm, again);
		click(reg, R.id.tv_action);
	}

	@Test
	public void newPhoneGetsATextedCodeRegistersAndGoesOnToTheProfile() throws Exception {
		final RegisterAct reg = codeSentTo(PHONE);
		waitFor(() -> Store.row("sms", PHONE) != null);
		String texted = (String) Store.row("sms", PHONE).get("code");
		// The screen holds the texted code in verifyCode, and its button shows a countdown ending
		// in 秒.
		assertEquals(reg.verifyCode, texted);
		assertTrue(reg.codeButton.getText().toString().endsWith("秒"));

		fill(reg, texted, PWD, PWD);
		assertEquals(RegisterFinishAct.class.getName(), screen(next(reg)));
		assertEquals(EncryptUtils.encrypt(PWD), user(PHONE).get("pwd"));
		// After registering, the session user is the new account.
		assertEquals(user(PHONE).get("id"), MyGloble.getUserInfo().getId());
	}

	@Test
	public void formChecksCodePasswordsAndReferrer() throws Exception {
		final RegisterAct reg = codeSentTo(PHONE);
		waitFor(() -> Store.row("sms", PHONE) != null);
		// Each failed submit here is refused on the form: wrong code, empty password, different
		// passwords, and a referrer equal to the own phone. No account is made, and no screen is
		// started.
		fill(reg, "000", PWD, PWD);
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		fill(reg, reg.verifyCode, "", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		fill(reg, reg.verifyCode, PWD, PWD + "x");
		assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.edt_referral, PHONE);
		fill(reg, reg.verifyCode, PWD, PWD);
		assertEquals("推荐人号码不能填自己", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reg).getNextStartedActivity());
		assertNull(user(PHONE));
	}

	@Test
	public void takenPhoneGetsNoCode() throws Exception {
		// The phone already has an account, so verifyCode stays "" and no "sms" row is written.
		Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		RegisterAct reg = codeSentTo(PHONE);
		waitForToast("此账号已注册");
		assertEquals("", reg.verifyCode);
		assertNull(Store.row("sms", PHONE));
	}

	@Test
	public void profileWithCameraAvatarIsUploadedAndSaved() throws Exception {
		Map<String, Object> u = loggedIn(open(LoginAct.class));
		RegisterFinishAct fin = open(RegisterFinishAct.class);
		// The avatar flow takes two results: the camera returns RESULT_OK with no data, and then
		// the crop request returns a 200×200 bitmap under "data".
		click(fin, R.id.iv_avatar);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
		Intent camera = shadowOf(fin).getNextStartedActivityForResult().intent;
		shadowOf(fin).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(fin).getNextStartedActivityForResult().intent;
		Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		shadowOf(fin).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// Clears the camera and crop intents so that next(fin) below sees only the screen started
		// after saving.
		shadowOf(fin).clearNextStartedActivities();

		type(fin, R.id.edt_nick, "王医生");
		click(fin, R.id.tv_action);
		assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
		type(fin, R.id.rtv_birthday, "1985-03-02");
		// Option 0 of the job list is asserted below as the saved job_name.
		click(fin, R.id.tv_job);
		pick(0);
		// One click on cb_sex is expected to save sex as 1.
		click(fin, R.id.cb_sex);
		click(fin, R.id.tv_action);

		assertEquals(MainActivity.class.getName(), screen(next(fin)));
		assertEquals("王医生", u.get("nickName"));
		assertEquals(1, u.get("sex"));
		assertEquals("口腔医生", u.get("job_name"));
		// The avatar path must lie under ../img_upload_small/.
		assertTrue((String) u.get("head_img"), ((String) u.get("head_img")).startsWith("../img_upload_small/"));
		assertEquals("1985-03-02", MyGloble.getUserInfo().getBirthday());
	}
}
