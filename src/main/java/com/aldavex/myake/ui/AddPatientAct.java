/*
 * Collects name, sex, birthday, mobile and remark, checks them, and posts them as JSON on a
 * background SendTask whose reply comes to AddPatientHandler. The intent's flag picks the mode
 * once in onCreate: edit prefills from extras and keeps muid for the update request, while add
 * prefills only name and mobile. The title bar's right button saves. Tapping the birthday opens a
 * date picker whose choice goes to AddPatientDateListener.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.DateTimeUtils;
import com.aldavex.utils.NullSafeStrings;
import com.aldavex.utils.PhoneNumberValidator;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加/编辑患者: flag 1 edits the patient muid (from the patient home), any other flag adds one;
 * sign 11 comes from the phone contacts, whose caller gets the mobile back.
 */
public class AddPatientAct extends BaseActivity implements View.OnClickListener {
	EditText nameInput, mobileInput, remarkInput;
	TextView birthdayView;
	RadioButton maleButton, femaleButton;
	int flag;
	int sign;
	/**
	 * Filled only in edit mode, and sent as muid only when flag is 1.
	 */
	private String patientUid = "";
	final Handler handler = new AddPatientHandler(this);

	@Override
	public int getLayoutId() {
		return R.layout.act_add_patient;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras read as -1, which means add mode since only 1 means edit.
		flag = getIntent().getIntExtra("flag", -1);
		sign = getIntent().getIntExtra("sign", -1);
		setTitleMSG(flag == 1 ? "编辑患者" : "添加患者");
		setLeftDarw(R.drawable.icon_back);
		setRightText("保存");
		nameInput = (EditText) findViewById(R.id.et_addpatient_name);
		mobileInput = (EditText) findViewById(R.id.et_addpatient_phone);
		remarkInput = (EditText) findViewById(R.id.et_addpatient_describe);
		birthdayView = (TextView) findViewById(R.id.tv_addpatient_born);
		maleButton = (RadioButton) findViewById(R.id.rb_addpatient_male);
		femaleButton = (RadioButton) findViewById(R.id.rb_addpatient_female);
		birthdayView.setOnClickListener(this);

		nameInput.setText(NullSafeStrings.nullToEmpty(getIntent().getStringExtra("name")));
		if (flag == 1) {
			patientUid = NullSafeStrings.nullToEmpty(getIntent().getStringExtra("muid"));
			mobileInput.setText(NullSafeStrings.nullToEmpty(getIntent().getStringExtra("tel")));
			birthdayView.setText(NullSafeStrings.nullToEmpty(getIntent().getStringExtra("birthday")));
			remarkInput.setText(NullSafeStrings.nullToEmpty(getIntent().getStringExtra("remark")));
			// Only the exact string 女 checks female. Anything else, including null, leaves the
			// radio buttons as the layout set them.
			if ("女".equals(getIntent().getStringExtra("sex"))) {
				femaleButton.setChecked(true);
			}
		} else {
			// Add mode reads the extra named mobile, not tel.
			mobileInput.setText(NullSafeStrings.nullToEmpty(getIntent().getStringExtra("mobile")));
		}
	}

	/**
	 * Builds the request body from trimmed field text. sex is 1 when male is checked and 0
	 * otherwise, so a form with neither button checked sends 0. Returns null if a put throws.
	 */
	private JSONObject buildParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			if (flag == 1) {
				json.put("muid", patientUid);
			}
			json.put("real_name", nameInput.getText().toString().trim());
			json.put("sex", maleButton.isChecked() ? 1 : 0);
			json.put("birthday", birthdayView.getText().toString().trim());
			json.put("mobile", mobileInput.getText().toString().trim());
			json.put("remark", remarkInput.getText().toString().trim());
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public void onClick(View v) {
		// Only the birthday view registers this listener, so other ids never arrive.
		if (v.getId() == R.id.tv_addpatient_born) {
			// Hides the keyboard so it does not cover the picker.
			imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
			// An empty or unparsable birthday starts the picker at 1980-1-1.
			Date date = DateTimeUtils.parseDate(birthdayView.getText().toString().trim());
			if (date == null) {
				date = DateTimeUtils.parseDate("1980-1-1");
			}
			new SlideDateTimePicker.Builder(getSupportFragmentManager()).setListener(new AddPatientDateListener(this))
					.setInitialDate(date).build().show();
		}
	}

	@Override
	public void onRightClick() {
		// Checks run in order: the name is required, the mobile is optional but must pass the
		// validator when given, then the network must be up. The first failing check toasts and
		// stops the save.
		String mobile = mobileInput.getText().toString().trim();
		if ("".equals(nameInput.getText().toString().trim())) {
			toastShort("请输入患者姓名", true);
		} else if (!"".equals(mobile) && !PhoneNumberValidator.isValidPhone(mobile)) {
			toastShort("请输入正确的手机号码", true);
		} else if (!isNetworkAvailable()) {
			toastShort("您的网络不给力噢...", true);
		} else {
			// The loading state shows before the thread starts. Each mode passes SendTask its own
			// pair of codes, 11111/22222 for update and 222/111 for add, so the handler can tell
			// which request replied.
			loading();
			if (flag == 1) {
				new Thread(new SendTask(buildParams(), "http://app.clinic.example/app/patient/updatePatient", handler,
						baseCtx, 11111, 22222)).start();
			} else {
				new Thread(new SendTask(buildParams(), "http://app.clinic.example/app/patient/addPatient", handler,
						baseCtx, 222, 111)).start();
			}
		}
	}

	/**
	 * This screen takes no action on dialog button codes.
	 */
	@Override
	public void confRsult(Message msg) {
	}
}
