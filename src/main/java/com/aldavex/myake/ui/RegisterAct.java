/*
 * Drives the sign-up screen. onCreate binds the form fields, colours the login prompt, and hands
 * the send-code and submit buttons to listener objects built with this activity. Those helpers,
 * the countdown task and the handler use the package-private fields and methods here, such as the
 * JSON builders, lockCodeButton, resetCodeButton and checkVerifyCode. Network calls run on a new
 * thread through SendTask, and the handler receives the response. The top-bar right button and the
 * login prompt both lead to goToLogin.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAct extends BaseActivity implements View.OnClickListener {
	EditText nameEdit, accountEdit, passwordEdit, confirmEdit,
			referralEdit;
	TextView codeButton;

	/**
	 * Counter that starts at 90; it is package-private so the countdown task and handler, which
	 * are built with this activity, can reach it.
	 */
	int countdownSeconds = 90;

	/**
	 * Starts empty, so buildVerifyJson sends an empty code until something assigns this field.
	 */
	String verifyCode = "";
	private View rootView;

	Runnable countdownTask = new RegisterCountdownTask(this);

	/**
	 * Passed to SendTask in checkVerifyCode, so replies to that request come back through this
	 * handler.
	 */
	final Handler handler = new RegisterHandler(this);

	private TextView actionView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Tapping the background root closes the soft keyboard; tapping the login prompt opens the
		// login screen.
		if (id == R.id.root) {
			imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
		} else if (id == R.id.tv_login) {
			goToLogin();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println("act改变");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("创建act");

		rootView = findViewById(R.id.root);
		rootView.setOnClickListener(this);

		setLeftDarw(R.drawable.back_text);
		setTitleMSG("注册");
		setRightText("登陆");

		TextView loginText = (TextView) findViewById(R.id.tv_login);

		String content = loginText.getText().toString().trim();
		SpannableString spannableString = new SpannableString(content);
		// Colours characters 0 to 10 grey, 11 and 12 blue, and 13 to the end grey. The prompt text
		// must be at least 13 characters long, or setSpan throws IndexOutOfBoundsException.
		spannableString.setSpan(new ForegroundColorSpan(0xFFA0A0A0), 0, 11,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(0xFF398EFF), 11, 13,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(0xFFA0A0A0), 13,
				content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		loginText.setText(spannableString);
		loginText.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.edt_name);
		accountEdit = (EditText) findViewById(R.id.edt_account);
		passwordEdit = (EditText) findViewById(R.id.password);
		confirmEdit = (EditText) findViewById(R.id.edt_confirm);
		referralEdit = (EditText) findViewById(R.id.edt_referral);
		codeButton = (TextView) findViewById(R.id.bt_code);
		actionView = (TextView) findViewById(R.id.tv_action);

		codeButton.setOnClickListener(new RegisterSendCodeListener(this));
		actionView.setOnClickListener(new RegisterSubmitClickListener(this));

	}

	/**
	 * Builds the registration payload from the form: the account text under mob, fixed user type
	 * 1, the referral text, the password passed through EncryptUtils.encrypt, and the device's
	 * ANDROID_ID as token. On a JSONException the trace is printed and the partly filled object is
	 * still returned.
	 */
	JSONObject buildRegisterJson() {
		JSONObject profile = new JSONObject();
		try {
			profile.put("mob", accountEdit.getText().toString());
			profile.put("utype", 1);
			profile.put("mob_tj", referralEdit.getText().toString());
			profile.put("pwd",
					EncryptUtils.encrypt(passwordEdit.getText().toString()));

			profile.put(
					"token",
					android.provider.Settings.Secure.getString(
							baseCtx.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return profile;
	}

	@Override
	public void confRsult(Message msg) {
	}

	JSONObject buildAccountJson() {
		JSONObject profile = new JSONObject();
		try {
			profile.put("acc", accountEdit.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return profile;
	}

	/**
	 * Pairs the account text with verifyCode. Any exception is swallowed silently, so callers may
	 * get a partly filled object.
	 */
	JSONObject buildVerifyJson() {
		JSONObject profile = new JSONObject();
		try {
			profile.put("acc", accountEdit.getText().toString());
			profile.put("code", verifyCode);
		} catch (Exception e) {
		}
		return profile;
	}

	/**
	 * Undoes lockCodeButton: it re-enables the button and the account field together and restores
	 * the button's initial label.
	 */
	void resetCodeButton() {
		// re-applies the current padding of the button
		int paddingBottom = codeButton.getPaddingBottom();
		int paddingTop = codeButton.getPaddingTop();
		int paddingRight = codeButton.getPaddingRight();
		int paddingLeft = codeButton.getPaddingLeft();
		codeButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		codeButton.setEnabled(true);
		accountEdit.setEnabled(true);
		codeButton.setText("获取验证码");
	}

	/**
	 * Disables the code button and the account field together, so the account the code was
	 * requested for stays fixed until resetCodeButton runs.
	 */
	void lockCodeButton() {
		codeButton.setEnabled(false);
		accountEdit.setEnabled(false);
		// re-applies the current padding of the button
		int paddingBottom = codeButton.getPaddingBottom();
		int paddingTop = codeButton.getPaddingTop();
		int paddingRight = codeButton.getPaddingRight();
		int paddingLeft = codeButton.getPaddingLeft();
		codeButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	/**
	 * Sends the verify payload on a new thread; SendTask receives the handler and base context so
	 * its reply reaches the handler.
	 */
	void checkVerifyCode() {
		new Thread(new SendTask(buildVerifyJson(),
				"https://api.example/m/reg_code.php", handler, baseCtx, 31, 30))
				.start();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		// 去登陆
		goToLogin();
	}

	private void goToLogin() {
		Intent activity = new Intent(this, LoginAct.class);
		// NEW_TASK together with CLEAR_TASK empties the current task so LoginAct starts as its new
		// root; finish() then closes this screen as well.
		activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.putExtra("INTENT_CANCEL_TO_MAIN", true);
		RegisterAct.this.startActivity(activity);
		RegisterAct.this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the keyboard each time the screen returns to the foreground; rootView is already
		// set because onCreate runs first.
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		System.out.println("保存act");
		super.onSaveInstanceState(outState);
	}

}
