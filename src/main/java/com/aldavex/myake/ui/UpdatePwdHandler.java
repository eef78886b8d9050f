package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 修改密码结果: 1 asks to log in again with the new password (45 login, 46 close; see confRsult)
 */
final class UpdatePwdHandler extends Handler {
	final UpdatePWDAct activity;

	UpdatePwdHandler(UpdatePWDAct updatePWDAct) {
		this.activity = updatePWDAct;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 1:
			activity.confimDialog2Btn(activity.baseCtx, "去登录", "知道了", "提示", "密码修改成功，请用新密码登录", 45, 46, false);
			break;
		case 0:
			activity.toastShort("修改失败，请检查原密码", true);
			break;
		default:
			break;
		}
	}

}
