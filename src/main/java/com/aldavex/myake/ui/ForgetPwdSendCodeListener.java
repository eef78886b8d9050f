/*
 * Handles the send code button: after an empty number check and a network check it locks the
 * button, sets verifyCode, starts the countdown and requests the code.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.utils.AppHelper;

final class ForgetPwdSendCodeListener implements View.OnClickListener {

	final ForgetPwdAct activity;

	ForgetPwdSendCodeListener(ForgetPwdAct forgetPwdAct) {
		activity = forgetPwdAct;
	}

	@Override
	public void onClick(View v) {
		// Only an empty number is rejected here; the 11-character check happens in the Next
		// listener.
		if (activity.accountInput.getText().toString().equals("")) {
            activity.toastShort("请输入手机号码",true);
			return;
		}
		
		if(activity.isNetworkAvailable()){
			ForgetPwdAct.lockCodeButton(activity);
	        activity.verifyCode = AppHelper.randomCode();
	        // A delay of 0 runs the first tick at once, so the button shows 89 seconds right away.
	        activity.handler.postDelayed(activity.countdownTask, 0);
	        // verifyCode is set before the request goes out, and the Next listener compares the
	        // typed code against it.
	        ForgetPwdAct.requestCode(activity);
		}else{ 
            activity.toastShort("您的网络不给力噢...",true);
		}
	}
}
