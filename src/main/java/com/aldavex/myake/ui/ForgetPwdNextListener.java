/*
 * Handles the Next button on the forgot password screen: it checks the phone number and code, then
 * opens the new password screen with the account and an encrypted token.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.utils.EncryptUtils;

final class ForgetPwdNextListener implements View.OnClickListener {
	
	final ForgetPwdAct activity;
	
	ForgetPwdNextListener(ForgetPwdAct forgetPwdAct) {
		activity = forgetPwdAct;
	}

	@Override
	public void onClick(View v) {
		String account = activity.accountInput.getText().toString();
        String code = activity.codeInput.getText().toString();
        if (account == null || "".equals(account)) {
            activity.toast("请输入手机号",1,true);
            return;
        }

        // Only accounts shorter than 11 characters are rejected; longer input passes this check.
        if (account.length() < 11) { 
            activity.toast("手机号长度不够",1,true);
            return;
        }

        if (code == null || "".equals(code)) {
            activity.toast("请输入验证码",1,true);
            return;
        }

        // The input is compared with verifyCode set by the send code listener, which the countdown
        // clears when it reaches zero.
        if (!code.equals(activity.verifyCode)) {
            activity.toast("验证码不正确",1,true);
            return;
        }

        // Without a network the screen stays open and only a toast is shown.
        if(ForgetPwdAct.isNetworkAvai(activity.getApplicationContext())){
	        ForgetPwdAct.finishOnResume = false;
	        Intent i = new Intent(activity.baseCtx, NewPWDAct.class);
	        i.putExtra("new_pwd_acc", account);
	        // The token is the encrypted verifyCode, not the code the user typed, though the two
	        // are equal here.
	        i.putExtra("new_pwd_token", EncryptUtils.encrypt(activity.verifyCode));
	        activity.startActivity(i);
        }else{
            activity.toast("您的网络不给力噢...",1,true);
        }
	}
}
