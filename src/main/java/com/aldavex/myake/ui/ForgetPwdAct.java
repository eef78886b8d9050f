/*
 * First step of a password reset. The user enters an account, asks for a verification code, then
 * goes on. The get-code and next listeners, the reply handler and the countdown task are separate
 * classes that receive this activity. requestCode posts buildParams' account and code to the
 * server on a background thread, with replies going to handler. lockCodeButton and resetCodeButton
 * disable and then restore the button and the account field around the countdown. The static
 * finishOnResume flag lets a later screen close this one when the user comes back to it.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.net.SendTask;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdAct extends BaseActivity implements View.OnClickListener {
	EditText accountInput, codeInput;
	TextView getCodeBtn;
	/**
	 * Starting value of the code countdown, in seconds.
	 */
	int countdownSeconds = 90;
	/**
	 * Sent as "code"; it is still empty when the first code request is built.
	 */
	String verifyCode = "";
	private TextView nextBtn;
	private View rootLayout;


	/**
	 * Static, so it outlives this instance. onCreate clears it so a leftover true can't close a
	 * fresh screen at once.
	 */
	public static boolean finishOnResume = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishOnResume = false;
		setLeftDarw(R.drawable.back_btn);
		setTitleMSG("忘记密码");
		rootLayout = findViewById(R.id.root_layout);
		rootLayout.setOnClickListener(this);
		codeInput = (EditText) findViewById(R.id.forgetpwd_code);
		accountInput = (EditText) findViewById(R.id.forgetpwd_acc);
		getCodeBtn = (TextView) findViewById(R.id.forgetpwd_get_code_btn);
		nextBtn = (TextView) findViewById(R.id.forgetpwd_next_btn);
		getCodeBtn.setOnClickListener(new ForgetPwdSendCodeListener(this));
		nextBtn.setOnClickListener(new ForgetPwdNextListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before finish, so the flag closes only one screen.
		if(finishOnResume){
			finishOnResume =false;
			finish();
		}
	};
	@Override
	public int getLayoutId() {
		return R.layout.activity_forget_pwd;
	}

	@Override
	public void onLeftClick() {
		finish();

	}

	@Override
	public void onRightClick() { 

	}
	/**
	 * 组合参数
	 */
	final JSONObject buildParams() {
		JSONObject json = new JSONObject();
		try {
			// The account is read when buildParams is called. A failed put is ignored and leaves a
			// partial object.
			json.put("acc", accountInput.getText().toString());// 手机号
			json.put("code", verifyCode);// 验证码
		} catch (Exception e) {}
		return json;
	}

	/**
	 * 恢复获取验证码按钮
	 */
	static void resetCodeButton(ForgetPwdAct act) {
		int paddingBottom = act.getCodeBtn.getPaddingBottom();
		int paddingTop = act.getCodeBtn.getPaddingTop();
		int paddingRight = act.getCodeBtn.getPaddingRight();
		int paddingLeft = act.getCodeBtn.getPaddingLeft();
		act.getCodeBtn.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		// Re-enabling both lets the user request a new code or change the account.
		act.getCodeBtn.setEnabled(true);
		act.accountInput.setEnabled(true);
		act.getCodeBtn.setText("获取验证码");
	}

	/**
	 * 倒计时期间禁用获取验证码按钮和账号输入框
	 */
	static void lockCodeButton(ForgetPwdAct act) {
		// The account is locked with the button, so during the countdown buildParams sends the
		// account the code went to.
		act.getCodeBtn.setEnabled(false);
		act.accountInput.setEnabled(false);
		int paddingBottom = act.getCodeBtn.getPaddingBottom();
		int paddingTop = act.getCodeBtn.getPaddingTop();
		int paddingRight = act.getCodeBtn.getPaddingRight();
		int paddingLeft = act.getCodeBtn.getPaddingLeft();
		act.getCodeBtn.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	/**
	 * 请求发送验证码
	 */
	static void requestCode(ForgetPwdAct act) {
		// Runs off the UI thread, and the reply is routed to act.handler.
		new Thread(new SendTask(act.buildParams(), "http://app.dentalapp.example/m/forget_code.php", act.handler, act.baseCtx, 31,
				30)).start();
	}

	@Override
	public void confRsult(Message msg) {

	}
	@Override
	public void onClick(View v) {
		// A tap on the blank root area hides the keyboard; taps with any other id do nothing.
		switch (v.getId()) {
		case R.id.root_layout:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(accountInput.getWindowToken(), 0); //强制隐藏键盘
			break;
		default:
			break;
		}
		
		
	}
	/**
	 * Built when the activity is constructed, before onCreate, so both exist before any listener
	 * can fire.
	 */
	final Handler handler = new ForgetPwdHandler(this);

	Runnable countdownTask = new ForgetPwdCountdownRunnable(this);

	


}
