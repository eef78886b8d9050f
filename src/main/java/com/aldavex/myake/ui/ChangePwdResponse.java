/*
 * Turns the password-change reply into a handler message: what 1 on success, what 0 with the
 * server's res code on failure, and what 0 with 9 on any exception.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class ChangePwdResponse implements StringCallback {
	final UpdatePwdTask changePwdTask;

	ChangePwdResponse(UpdatePwdTask task) {
		this.changePwdTask = task;
	}

	@Override
	public void execute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			int state = json.optJSONObject("data").optInt("res");

			// Only res 1 counts as success, and the new password is saved encrypted under the
			// current account before the handler is told.
			if (state == 1) {
				// 保存新密码
				LoginMobPwdEntity.saveAccInfo(changePwdTask.updatePwdAct.baseCtx, MyGloble.getInstance()
						.getUserInfo().getAcc(),
						EncryptUtils.encrypt(changePwdTask.updatePwdAct.newPwdEdit.getText().toString()));
				// 成功
				changePwdTask.updatePwdAct.handler.obtainMessage(state).sendToTarget();
			} else {
				// 失败
				changePwdTask.updatePwdAct.handler.obtainMessage(0, state).sendToTarget();
			}

		} catch (Exception e) {
			// 异常
			changePwdTask.updatePwdAct.handler.obtainMessage(0, 9).sendToTarget();
		}

	}

}
