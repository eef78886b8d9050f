/*
 * Settings screen with two rows. Change password opens only when isLoginTips(true) allows it.
 * Logout notifies the server on a background thread, clears the local login through AppHelper,
 * then opens the main screen from LoginAct.createMainIntent and finishes.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Message;
import android.os.Bundle;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;

import org.json.JSONObject;

/**
 * 设置 (from MyAct): 修改密码, 退出登录
 */
public class SettingAct extends BaseActivity implements View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("设置");
		setLeftDarw(R.drawable.back_text);
		findViewById(R.id.lay_setting_UpdataPWD).setOnClickListener(this);
		findViewById(R.id.lay_setting_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_setting_UpdataPWD:
			if (isLoginTips(true)) {
				startActivity(new Intent(baseCtx, UpdatePWDAct.class));
			}
			break;
		case R.id.lay_setting_logout:
			// 通知服务器, 清除本地登录信息, 回到未登录的首页
			if (MyGloble.userInfo != null) {
				JSONObject json = new JSONObject();
				try {
					json.put("uid", MyGloble.getCurrentUserId());
				} catch (Exception e) {}
				// Started on its own thread and not awaited; the local logout and navigation go on
				// at once.
				new Thread(new SendTask(json, "http://app.vendor.example/m/logout.php", null, baseCtx, 0, 0)).start();
				AppHelper.logout(baseCtx);
			}
			startActivity(LoginAct.createMainIntent(baseCtx));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void confRsult(Message msg) {
	}

}
