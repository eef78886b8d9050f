/*
 * Password change screen with fields for the old password, the new password and its confirmation.
 * The submit view's click listener is built with this activity. submitPassword runs UpdatePwdTask
 * on a background thread after a network check, and confRsult acts on message codes 45 and 46.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

public class UpdatePWDAct extends BaseActivity {

	EditText oldPwdEdit;// 原密码
	EditText newPwdEdit; // 新密码
	EditText confirmPwdEdit; // 新密码确认
	private TextView submitView; // 提交

	final Handler handler = new UpdatePwdHandler(this);

	// 有网络时在后台线程提交修改密码请求
	static void submitPassword(UpdatePWDAct act) {
		// Offline, only a toast is shown and no thread is started.
		if (act.isNetworkAvailable()) {
			act.loading();
			new Thread(new UpdatePwdTask(act)).start();
		} else {
			act.toastShort("您的网络不给力噢...", true);
		}
	}

	@Override
	public void confRsult(Message msg) {

		// Case 45 has no break, so after goLogin it also runs finish. Case 46 only finishes, and
		// other codes are ignored.
		switch (msg.what) {
		case 45:
			goLogin();
		case 46:
			this.finish();
			break;
		}
	}

	@Override
	public int getLayoutId() {

		return R.layout.update_user_pwd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setTitleMSG("修改密码");
		this.setLeftDarw(R.drawable.return_middle);
		submitView = (TextView) this.findViewById(R.id.user_pwd_set);
		oldPwdEdit = (EditText) this.findViewById(R.id.old_pwd);
		newPwdEdit = (EditText) this.findViewById(R.id.new_pwd);
		confirmPwdEdit = (EditText) this.findViewById(R.id.confirm_pwd);
		
		submitView.setOnClickListener(new UpdatePwdClickListener(this));
		
	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	@Override
	public void onRightClick() {

	}
}
