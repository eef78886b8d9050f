/*
 * Shows one patient's home page: profile views at the top and a fragment container that swaps
 * between consult chat, appointment list and program fragments. onCreate reads the patient uid
 * from the tag_uid extra, shows the consult fragment and fetches the profile through SendTask,
 * whose results reach handler under codes 42 and 43. Editing opens AddPatientAct for a result, and
 * a matching result code triggers a new fetch. AppFlags.isOnline is false from onCreate until
 * onDestroy, and an entry from a notification makes exit open the login flow's main intent.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseHomeActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.fragment.ConsultChatFragment;
import com.aldavex.myake.fragment.PatientProgramFragment;
import com.aldavex.myake.fragment.YuYueListFragment;
import com.aldavex.myake.net.SendTask;

import org.json.JSONObject;

public class HomeHuanZheActivity extends BaseHomeActivity implements View.OnClickListener {

	public String patientUid = "";
	public String headImg = "";
	public String extraData = "";
	public String patientName = "";
	public String patientCode = "";
	public String patientAge = "";
	public String patientSex = "";
	public String patientTel = "";
	public String patientType = "";
	public String patientRemark = "";
	/**
	 * Starts true and is set false just before the reload that follows a successful edit.
	 */
	public boolean needRefresh = true;
	private boolean fromNotification;
	/**
	 * Set only when the screen was opened from a notification; onExit clears it after using it
	 * once.
	 */
	private boolean pendingLogin;
	private int tagType = 0;

	TextView remarkView, nameView, phoneView;
	ImageView avatarView, callButton, editButton;
	private FrameLayout fragmentContainer;
	FragmentManager fragmentManager;

	String birthday;

	final Handler handler = new HomeHuanZheHandler(this);

	@Override
	public void confRsult(Message msg) {
	}

	private JSONObject buildRequestJson() {
		JSONObject requestObject = new JSONObject();
		try {
			requestObject.put("duid", MyGloble.getCurrentUserId());
			// If patientUid is null because the tag_uid extra was missing, JSONObject.put removes
			// the key, so the request carries duid alone; a failure while adding is only printed
			// and the object is still returned with what was added.
			requestObject.put("muid", patientUid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return requestObject;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored instance sets the global debug flag to true, a fresh start sets it to false.
		if (savedInstanceState != null) {
			AppFlags.isDebug = true;
		} else {
			AppFlags.isDebug = false;
		}
        this.titleBar.setVisibility(View.VISIBLE);
        TextView editText=((TextView) titleBar.findViewById(R.id.right_text_btn));
        editText.setText("编辑");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        editText.setVisibility(View.VISIBLE);
        titleBar.findViewById(R.id.right_icon).setVisibility(View.GONE);
		setLeftDarw(R.drawable.arrow_goback);
		fromNotification = getIntent().getBooleanExtra("isNotifition", false);
		patientUid = getIntent().getStringExtra("tag_uid");
		if (fromNotification) {
			// On a notification entry, a broadcast carrying the patient uid as muid is sent before
			// the layout views are looked up.
			Intent mIntent = new Intent("com.aldavex.myake.notifidnews_wz_ntf");
			mIntent.putExtra("muid", patientUid);
			this.sendBroadcast(mIntent);
			pendingLogin = true;
		}
		
		avatarView = (ImageView) findViewById(R.id.head_img);
		editButton = (ImageView) findViewById(R.id.edit);
		phoneView = (TextView) findViewById(R.id.tel);
		callButton = (ImageView) findViewById(R.id.phone);
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
		nameView = (TextView) findViewById(R.id.name);
		remarkView = (TextView) findViewById(R.id.remark);
		fragmentManager = getSupportFragmentManager();
		// The consult chat fragment is the starting page; the show methods below replace whatever
		// fragment is in the container.
		fragmentManager.beginTransaction().replace(R.id.fragment_container,
				new ConsultChatFragment()).commit();
		loadPatientInfo();
		tagType = getIntent().getIntExtra("tag_type", 0);
		// Cleared here and set back to true in onDestroy, so it stays false for the life of this
		// screen.
		AppFlags.isOnline=false;
	}

	@Override
	public final void showConsultFragment() {
		fragmentManager.beginTransaction().replace(R.id.fragment_container,
				new ConsultChatFragment()).commit();
	}

	@Override
	public final void showAppointmentFragment() {
		fragmentManager.beginTransaction().replace(R.id.fragment_container, new YuYueListFragment())
				.commit();
	}

	@Override
	public final void showProgramFragment() {
		// The program fragment is built with the name, avatar, sex and age as they stand at the
		// moment of the call.
		fragmentManager
				.beginTransaction()
				.replace(R.id.fragment_container,
						new PatientProgramFragment(patientName, headImg,
								patientSex, patientAge)).commit();
	}

	@Override
	public final void openEditPatient() {
		// flag 1 and the current profile fields prefill the edit screen; on return the request
		// code 11111 is not checked, only the result code.
		Intent intent = new Intent(this, AddPatientAct.class);
		intent.putExtra("flag", 1);
		intent.putExtra("name", patientName);
		intent.putExtra("age", patientAge);
		intent.putExtra("sex", patientSex);
		intent.putExtra("head_img", headImg);
		intent.putExtra("tel", patientTel);
		intent.putExtra("muid", patientUid);
		intent.putExtra("type", patientType);
		intent.putExtra("remark", patientRemark);
		intent.putExtra("birthday", birthday);
		startActivityForResult(intent, 11111);
	}

	public final void loadPatientInfo() {
		// Offline, only a toast is shown and the profile fields keep their current values.
		if (!isNetworkAvailable()) {
			toastShort("您的网络不给力噢...", true);
			return;
		}
		loading();
		new Thread(new SendTask(buildRequestJson(),
				"http://app.medapp.example/app/patient/getInfo", handler,
				baseCtx, 42, 43)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning activity whose result code equals AppFlags.defaultPort triggers a reload,
		// with needRefresh cleared first.
		if (resultCode == AppFlags.defaultPort) {
			needRefresh = false;
			loadPatientInfo();
		}
	}

	@Override
	public void onBackPressed() {
		onExit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone:
			String number = phoneView.getText().toString();
			// ACTION_DIAL opens the dialer with the number from the phone text view filled in,
			// without placing the call; for example 123 becomes tel:123.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ number));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppFlags.isOnline=true;
	}

	@Override
	public final void onExit() {
		// With a pending notification entry the login flow's main intent starts before this screen
		// finishes; otherwise back just finishes.
		if (pendingLogin) {
			pendingLogin = false;
			startActivity(LoginAct.createMainIntent(baseCtx));
		}
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}
}
