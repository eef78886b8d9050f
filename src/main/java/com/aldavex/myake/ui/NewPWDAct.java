/*
 * Final step of password recovery: takes the new password entry and submits it on a background
 * thread. The account and token come from the launching intent, the submit listener calls
 * submitNewPassword, and results come back through confRsult by message code. Taps on the root
 * view and every resume hide the soft keyboard.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

/**
 * 新密码收到后设置
 * 
 */
public class NewPWDAct extends BaseActivity implements View.OnClickListener {

	EditText newPwdEdit;

	EditText confirmPwdEdit;

	private TextView submitText;

	private View rootView;

	String account;

	String token;

	/**
	 * Code 45 calls goLogin and, having no break, also falls into finish; code 46 only finishes
	 * this screen.
	 */
	public void confRsult(Message msg) {
		switch (msg.what) {
		case 45:

			goLogin();
		case 46:

			finish();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("修改密码");
		setLeftDarw(R.drawable.clearwaring);

		// Account and token are read once here and stay null if the extras are missing.
		account = this.getIntent().getStringExtra("new_pwd_acc");

		token = this.getIntent().getStringExtra("new_pwd_token");

		rootView = findViewById(R.id.for_root);

		rootView.setOnClickListener(this);

		submitText = (TextView) findViewById(R.id.newpwd_submit);

		newPwdEdit = (EditText) findViewById(R.id.newpwd_pwd);

		confirmPwdEdit = (EditText) findViewById(R.id.newpwd_repwd);

		// The submit button uses its own listener, which is handed this activity; onClick below
		// only handles the root view.
		submitText.setOnClickListener(new NewPWDSubmitListener(this));

	}

	// Sends the new password in the background if the network is available
	void submitNewPassword() {
		// With no network nothing is sent and only a short toast appears; otherwise the loading
		// state is shown before the thread starts.
		if (isNetworkAvailable()) {
			loading();
			new Thread(new NewPwdSubmitTask(this)).start();
		} else {
			toastShort("您的网络不给力噢...", true);
		}
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.for_root:

			// A tap outside the fields hides the keyboard; the case then falls into default, which
			// only breaks.
			imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

		default:
			break;
		}
	}

	final Handler handler = new NewPWDHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	}

	public void onLeftClick() {
		finish();
	}

	public void onRightClick() {
	}

	public int getLayoutId() {
		return R.layout.forget_pwd_new;
	}

}
