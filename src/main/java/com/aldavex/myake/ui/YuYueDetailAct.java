/*
 * Shows one appointment's details, all taken from intent extras, and uses the status extra to
 * decide what the bottom action button does. Status 1 labels the button for treatment and opens
 * CureProjectAct with the patient and appointment ids. Status 2 with a case id requests the case
 * detail through a background SendTask that replies to uiHandler; the button then opens
 * BingLiDetailAct from caseInfo, or requests again while caseInfo is null. Any other status,
 * including the -1 default for a missing extra, makes the button close the screen. Optional fields
 * are shown only when present, and the phone row opens the dialer.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约的详细页面
 */
public class YuYueDetailAct extends BaseActivity implements View.OnClickListener {
	private String userId;
	private String yuyueId;

	/**
	 * => 1<代表已确认>, 2<代表已完成>
	 */
	private int status;

	/**
	 * 日期
	 */
	private String day;
	/**
	 * 时间
	 */
	private String time;

	private String age;
	private String sex;

	/**
	 * 病人姓名
	 */
	private String patientName;
	/**
	 * 电话号码
	 */
	private String phone;
	/**
	 * 医院名称
	 */
	private String clinicName;
	/**
	 * 内容
	 */
	private String content;

	/**
	 * 头像url
	 */
	private String headUrl;

	private TextView nameView;
	private TextView sexAgeView;
	private TextView dayView;
	private TextView timeView;
	private TextView clinicView;
	private TextView phoneView;
	private TextView contentView;

	private View callButton;

	private ImageView headImage;
	private TextView actionButton;

	private LinearLayout itemsContainer;

	private String typeStr;

	/**
	 * 病例的id
	 */
	private String medId;

	/**
	 * Never assigned in this class; being package-private, it can be set from the same package.
	 * onClick treats null as not yet loaded.
	 */
	TreatmentEntry caseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleMSG("预约记录");
		setLeftDarw(R.drawable.back_arrow);

		userId = getIntent().getStringExtra("tag_uid");
		yuyueId = getIntent().getStringExtra("enter_yuyue");
		age = getIntent().getStringExtra("EnterYuYueAct_age");
		sex = getIntent().getStringExtra("EnterYuYueAct_sex");
		patientName = getIntent().getStringExtra("EnterYuYueAct_name");
		headUrl = getIntent().getStringExtra("EnterYuYueAct_head");
		phone = getIntent().getStringExtra("EnterYuYueAct_phone");
		day = getIntent().getStringExtra("EnterYuYueAct_day");
		time = getIntent().getStringExtra("EnterYuYueAct_time");
		clinicName = getIntent().getStringExtra("EnterYuYueAct_cName");
		content = getIntent().getStringExtra("EnterYuYueAct_content");
		typeStr = getIntent().getStringExtra("EnterYuYueAct_type_str");
		medId = getIntent().getStringExtra("EnterYuYueAct_med_id");
		// The -1 default falls through both status checks, so the button reads "返  回" and finishes
		// the screen.
		status = getIntent().getIntExtra("EnterYuYueAct_status", -1);

		contentView = (TextView) findViewById(R.id.bl_desc);
		clinicView = (TextView) findViewById(R.id.ll_add_come_time3);
		dayView = (TextView) findViewById(R.id.tv_month_day);
		timeView = (TextView) findViewById(R.id.tv_am);
		itemsContainer = (LinearLayout) findViewById(R.id.ll_case_item_container);
		headImage = (ImageView) findViewById(R.id.icon_doctor_select);
		nameView = (TextView) findViewById(R.id.tv_user_mname);
		sexAgeView = (TextView) findViewById(R.id.tv_user_age);
		phoneView = (TextView) findViewById(R.id.bl_we_phone);
		callButton = findViewById(R.id.ll_phone_container);
		actionButton = (TextView) findViewById(R.id.btn_more);
		actionButton.setOnClickListener(this);

		// Status 2 without a non-empty medId also takes the last branch. With a medId the request
		// starts at once, and the button text is not changed here.
		if (status == 2 && medId != null && !"".equals(medId)) {
			requestCaseDetail();
		} else if (status == 1) {
			actionButton.setText("去诊疗");
		} else {
			actionButton.setText("返  回");
		}

		// A phone value that is null, empty or the text "null" (even padded with spaces) gets no
		// click listener, so only a real number can be dialled.
		if (phone != null && !"null".equals(phone.trim()) && !"".equals(phone)) {
			phoneView.setVisibility(View.VISIBLE);
			phoneView.setText(phone);
			callButton.setVisibility(View.VISIBLE);
			callButton.setOnClickListener(this);
		}

		if (headUrl != null && !"".equals(headUrl)) {
			AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx, headUrl),
					R.drawable.doctor_page_doctor_default_icon, headImage);
		}
		if (patientName != null && !"".equals(patientName)) {
			nameView.setText(patientName);
		}
		// A missing or "null" age or sex becomes "", so the word null is never shown. For example,
		// sex "F" with no age gives "F  ".
		if (age == null || "null".equals(age.trim())) {
			age = "";
		}
		if (sex == null || "null".equals(sex.trim())) {
			sex = "";
		}
		sexAgeView.setText(sex + "  " + age);

		if (day != null && !"".equals(day)) {
			dayView.setText(day);
		}
		if (time != null && !"".equals(time)) {
			timeView.setText(time);
		}

		if (content != null && !"".equals(content)) {
			contentView.setFocusable(false);
			contentView.setText(content);
		}
		if (typeStr != null && !"".equals(typeStr)) {
			addItemViews(typeStr);
		}
		if (clinicName != null && !"".equals(clinicName)) {
			clinicView.setText(clinicName);
		}
	}

	private void requestCaseDetail() {
		// The request runs on a new thread to keep network work off the UI thread. Without a
		// connection it only shows a toast, and nothing retries.
		if (isNetworkAvailable() && !"".equals(medId) && medId != null) {
			loading();
			new Thread(new SendTask(buildRequestJson(),
					"http://api.example/app/Treatment/getCaseDetail",
					uiHandler, baseCtx, 10, 11)).start();
		} else {
			toastShort("您的网络不给力噢...", true);
		}
	}

	private void addItemViews(String str) {
		// "未选择项目" adds nothing. Otherwise each token becomes one inflated tag view: "a,b" adds
		// two, "a,,b" adds three with an empty middle one, and trailing commas add none because
		// split drops trailing empty strings.
		if (!"未选择项目".equals(str) && str != null) {
			String[] split = str.split(",");
			for (int i = 0; i < split.length; i++) {
				String product = split[i];
				View item = View.inflate(YuYueDetailAct.this,
						R.layout.item_case_tag, null);
				TextView textView = (TextView) item
						.findViewById(R.id.tv_item_type);
				textView.setText(product);
				itemsContainer.addView(item);
			}
		}
	}

	/**
	 * 构造获取详情的请求参数
	 * 
	 * @return json
	 */
	private JSONObject buildRequestJson() {
		// On JSONException the trace is printed and the object is returned holding whatever was
		// put before the failure.
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("med_id", medId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_yuyue_detail;
	}

	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void result(int type, String text) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_phone_container:
			// Uses the text shown in phoneView, which onCreate set from the phone extra.
			// ACTION_DIAL only opens the dialer with the number filled in.
			String tell = phoneView.getText().toString();
			Intent intent2 = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + tell));
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
			break;
		case R.id.btn_more:
			if (status == 2 && medId != null && !"".equals(medId)) { // 已完成
				// A tap can come before the case detail has loaded. A null caseInfo sends the
				// request again instead of opening the case screen.
				if (caseInfo == null) {
					requestCaseDetail();
				} else {
					TreatmentEntry case1 = this.caseInfo;
					Intent intent = new Intent(this,
							BingLiDetailAct.class);
					// Here tag_uid is the current user's id, while the status 1 branch passes the
					// userId extra.
					intent.putExtra("tag_uid", MyGloble.getCurrentUserId());
					intent.putExtra("PublishYuYueAct_head", headUrl);
					intent.putExtra("PublishYuYueAct_sex", sex);
					intent.putExtra("PublishYuYueAct_age", age);
					intent.putExtra("PublishYuYueAct_mnick", patientName);
					intent.putExtra("p_name", case1.name);
					intent.putExtra("cc_name", case1.ccName);
					intent.putExtra("imgs", case1.imgs);
					intent.putExtra("remark", case1.remark);
					intent.putExtra("category_str", case1.detailCategoryStr);
					intent.putExtra("id", case1.detailId);
					intent.putExtra("category_id", case1.detailCategoryId);
					intent.putExtra("tooth_bitmap", case1.toothBitmap);// 牙位
					intent.putExtra("cal_money", case1.calMoney);// 计算费用
					intent.putExtra("rec_money", case1.recMoney);// 实收费用
					intent.putExtra("c_rec_money", case1.detailRecMoney);
					intent.putExtra("c_cal_money", case1.detailCalMoney);
					intent.putExtra("sdate", case1.sdate);// 开始时间--计划时间
					intent.putExtra("imgs_s", case1.detailImgsS);
					YuYueDetailAct.this.startActivity(intent);
				}
			} else if (status == 1) { // 已确认
				// 去诊疗
				Intent intent = new Intent(YuYueDetailAct.this,
						CureProjectAct.class);
				intent.putExtra("tag_uid", userId);
				intent.putExtra("PublishYuYueAct_head", headUrl);
				intent.putExtra("PublishYuYueAct_mnick", patientName);
				// 携带预约id
				intent.putExtra("PublishYuYueAct_yy_id", yuyueId);
				startActivity(intent);
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A final field initializer runs when the activity object is built, so uiHandler exists before
	 * onCreate can call requestCaseDetail even though it is declared last.
	 */
	final Handler uiHandler = new YuYueDetailHandler(this);
}
