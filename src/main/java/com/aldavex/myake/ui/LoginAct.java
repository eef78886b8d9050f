/*
 * Login screen that binds the phone and password fields, builds request bodies and handles back
 * navigation. Three boolean intent extras are read in onCreate, and cancelToMain makes the back
 * key open MainActivity as a fresh task. startLogin runs LoginRequestTask on a new thread with the
 * handler it is given. updatePushInfo sends push registration data through this activity's
 * handler. buildLoginParams reads the edit texts, so it only works after onCreate has bound them.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Static, so all instances share it. It is set true in onCreate and false in onDestroy, so
	 * with two instances alive the first one destroyed clears it.
	 */
	public static boolean isVisible = false;
	private TextView 
		forgotPwdText, loginButton,
		registerButton, quickLoginButton;
	private View rootLayout;
	EditText phoneEdit, pwdEdit;
	String mobile;
	String savedPwd;
	/**
	 * Passed as the last SendTask argument in updatePushInfo.
	 */
	int requestCode = 22;
	boolean 
			returnResult = false, 
			broadcastLogin = false;
	private boolean cancelToMain = false;
	
	public static Intent createMainIntent(Context ctx) {
		Intent intent = new Intent(ctx, MainActivity.class);
		// NEW_TASK lets a non-activity context start the screen, and together with CLEAR_TASK it
		// empties the existing task so MainActivity is left alone in it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}
	
	/**
	 * Runs off the main thread so the network call does not block the UI, and results go to the
	 * supplied handler.
	 */
	public static void startLogin(Context ctx, Handler handler, String mobile, String pwd) {
		new Thread(new LoginRequestTask(mobile, pwd, ctx, handler)).start();
	}
	
	/**
	 * Has side effects beyond building the object: it switches MyGloble.isSoundEnabled off and
	 * records custom data through FirSdk. On JSONException it prints the trace and returns the
	 * partly filled object.
	 */
	final JSONObject buildLoginParams() {
		JSONObject json = new JSONObject();
		try {
			MyGloble.isSoundEnabled = false;
			String deviceInfo = getDeviceInfo();
			im.fir.sdk.FirSdk.addCustomData("model", deviceInfo);
			json.put("mob"		, phoneEdit.getText().toString());
			json.put("pwd"		, EncryptUtils.encrypt(pwdEdit.getText().toString()));
			// The device token field carries the device's Settings.Secure.ANDROID_ID value.
			json.put("token"	, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
			json.put("devName"	, android.os.Build.USER);
			json.put("model"	, deviceInfo);
			json.put("sysName"	, android.os.Build.DEVICE);
			json.put("sysVersion", android.os.Build.VERSION.RELEASE);
			if (MyGloble.isDebugMode) {
				json.put("lat", MyGloble.screenScaleX);
				json.put("lng", MyGloble.screenScaleY);	
			}
			// A failure while reading the app version is swallowed, so appVersion is simply left
			// out and the keys already added stay.
			try {
				json.put("appVersion", MyGloble.getAppVersionName(baseCtx));
				im.fir.sdk.FirSdk.addCustomData("sysversion", MyGloble.getAppVersionName(baseCtx));
			} catch (Exception e) {
				
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Any exception is swallowed and the keys put before it are returned, so the caller can
	 * receive an incomplete object.
	 */
	static JSONObject buildPushParams(Context ctx) {
		JSONObject params = new JSONObject();
		try {
			
			params.put("uid"		, MyGloble.getCurrentUserId());
			params.put("cid"		, MyGloble.deviceToken);
			params.put("sysName"	, "android");
			params.put("appVersion"	, MyGloble.getAppVersionName(ctx));
			params.put("lat"		, MyGloble.screenScaleX);
			params.put("lng"		, MyGloble.screenScaleY);
			
		} catch (Exception e) {
			
		}
		return params;
	}
	
	/**
	 * Joins the Build values as "KEY: value" pairs separated by commas, starting with "CPU: " and
	 * with no trailing comma.
	 */
	static String getDeviceInfo() {
		String info = "";
		info += "CPU: " + android.os.Build.CPU_ABI;
		info += ",TAG: " + android.os.Build.TAGS;
		info += ",VER.BA: " + android.os.Build.VERSION_CODES.BASE;
		info += ",MOD: " + android.os.Build.MODEL;
		info += ",SDK: " + android.os.Build.VERSION.SDK_INT;
		info += ",VER.REL: " + android.os.Build.VERSION.RELEASE;
		info += ",DEV: " + android.os.Build.DEVICE;
		info += ",DIS: " + android.os.Build.DISPLAY;
		info += ",BRA: " + android.os.Build.BRAND;
		info += ",BOA: " + android.os.Build.BOARD;
		info += ",FIN: " + android.os.Build.FINGERPRINT;
		info += ",ID: " + android.os.Build.ID;
		info += ",MAN: " + android.os.Build.MANUFACTURER;
		info += ",USE: " + android.os.Build.USER;
		return info;
	}
	
	// 上报推送信息，仅在已有推送 cid 时发送
	static void updatePushInfo(LoginAct act) {
		if (MyGloble.deviceToken != null && !"".equals(MyGloble.deviceToken)) {
			new Thread(new SendTask(buildPushParams(act.baseCtx), "http://app.clinic-app.example/m/push_update_info.php",
					act.handler, act.baseCtx, 21, act.requestCode)).start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isVisible = true;
		setContentView(R.layout.login_layout);
		rootLayout = findViewById(R.id.root_layout);
		rootLayout.setOnClickListener(this);
		// All three flags default to false when the extra is missing.
		returnResult = getIntent().getBooleanExtra("LOGINACT_INTENT_RETURN_EN", false);
		broadcastLogin = getIntent().getBooleanExtra("LOGINACT_INTENT_BROCAST", false);
		cancelToMain = getIntent().getBooleanExtra("INTENT_CANCEL_TO_MAIN", false);
		phoneEdit = (EditText) findViewById(R.id.phone);
		pwdEdit = (EditText) findViewById(R.id.password);
		loginButton = (TextView) findViewById(R.id.login);
		registerButton = (TextView) findViewById(R.id.register);
		quickLoginButton = (TextView) findViewById(R.id.mobile_quick_login);
		forgotPwdText = (TextView) findViewById(R.id.forgot_password);
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		forgotPwdText.setOnClickListener(new ForgetPwdClickListener(this));
		quickLoginButton.setOnClickListener(new ExitClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isVisible = false;
	}
	
	/**
	 * Initialised at construction, before onCreate, so updatePushInfo can use it as soon as the
	 * activity exists.
	 */
	final Handler handler = new LoginHandler(this);
	
	@Override
	public void onClick(View v) {
		// Only the root layout is registered with this listener. A tap there hides the soft
		// keyboard.
		switch (v.getId()) {
		case R.id.root_layout:
			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. When cancelToMain is set, MainActivity is started in a
		// cleared task before this screen finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (cancelToMain) 
				startActivity(createMainIntent(baseCtx));
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void confRsult(Message msg) {
		
	}
}
