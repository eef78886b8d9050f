/*
 * Lets a doctor publish a new appointment for one patient, or confirm, change or delete an
 * existing one; the patient uid, nickname, head image and optional appointment id arrive as intent
 * extras. onCreate binds the views, requests the clinic list through SendTask with the shared
 * handler, and starts PublishYuYueTaskRunnable on a worker thread with action 50, plus action 10
 * when an appointment id is present. Form state is read back at submit time from clinicId, preData
 * and the date, time-slot and remark views. The request methods each put a JSON object under the
 * "pms" key, POST it through HttpConnectionUtil, and on any exception post a numeric code to the
 * handler.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.SimpleTextAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.BingliTypeBackBean;
import com.aldavex.myake.entity.IdName;
import com.aldavex.myake.entity.LooperEntity;
import com.aldavex.myake.entity.TimeSetEntity;
import com.aldavex.myake.dialog.OnTimeSelectedListener;
import com.aldavex.myake.dialog.TimeSetFragment;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.ActivityStats;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.HttpConnectionUtil;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishYuYueAct extends BaseActivity implements View.OnClickListener {

	/**
	 * Clinics parsed from the latest clinic-list response; null until the first response is
	 * handled, then cleared and refilled on each later one.
	 */
	ArrayList<IdName> clinics;
	final CaldroidListener calendarListener = new PublishYuYueCalendarListener(this);

	private Bundle preData;
	LinearLayout typeContainer;
	SimpleTextAdapter clinicAdapter;
	private boolean fromNotification;
	private TextView deleteButton;
	CheckBox helperCheckBox;
	TextView clinicNameText;
	PopupWindow clinicPopup;
	CaldroidFragment calendarDialog;
	TimeSetFragment timeSetDialog;
	private View clinicRow;
	/**
	 * Starts empty, but onCreate replaces it with the "tag_uid" extra, which can be null, so
	 * readers check for both null and empty.
	 */
	String patientUid = "";
	/**
	 * Id of the chosen clinic, sent as "ccid"; set to the first clinic whenever a non-empty list
	 * arrives.
	 */
	String clinicId;
	LooperEntity looper;
	TextView dateText;
	TextView timeText;

	private ImageView headImage;
	private TextView titleText;
	EditText remarkEdit;
	/**
	 * Numeric form of yuyueIdStr; stays 0 when there is no id or it does not parse, and is passed
	 * to the page-view statistics in onResume.
	 */
	private int yuyueId;
	String yuyueIdStr = "";
	private boolean isEditMode = false;
	TextView clinicLabel;
	private Dialog tipDialog;
	private TextView submitButton;

	/**
	 * 判断是否合同医师
	 */
	private CheckBox helperCheckView;
	private TextView helperLabel;
	private View contractRow;
	
	// 所选的类型的名称
	private String categoryNames="";
	// 所选的类型的id,形式类似于 16-80
	private String categoryIds="";

	/**
	 * Exceptions from put are swallowed, so the caller may get an object missing "duid" or "muid"
	 * rather than an error.
	 */
	final JSONObject buildBaseParams() {
		JSONObject localJSONObject = new JSONObject();
		try {

			localJSONObject.put("duid", MyGloble.getCurrentUserId());
			localJSONObject.put("muid", this.patientUid);
		} catch (Exception localJSONException) {

		}
		return localJSONObject;
	}

	final Handler handler = new PublishYuYueHandler(this);
	/**
	 * Instance state from onCreate, kept so the calendar dialog can restore its own saved state
	 * when it is reopened.
	 */
	private Bundle savedState;
	private String headUrl = "";
	private String patientNick = "";

	/**
	 * Every worker-thread action goes through here: 10 and 50 from onCreate, 30 from the time row,
	 * 20 or 40 with state 1 from the submit button, and 40 with state 2 from delete. A missing
	 * patient uid is refused with the same network toast as no network, and the loading indicator
	 * is shown before the thread starts.
	 */
	private void submitAppointment(int action, int state) {
		boolean networkAvailable = isNetworkAvailable();
		if ((!networkAvailable) || (this.patientUid == null)
				|| ("".equals(this.patientUid))) {
			toastShort("您的网络不给力噢...", true);
			return;

		}
		loading();
		new Thread(new PublishYuYueTaskRunnable(this, action, state)).start();
	}

	// 显示选择时段的对话框
	void showTimeSetDialog() {
		// A new fragment is built each time and given whatever timeSetEntity currently holds,
		// which is null until it has been assigned.
		timeSetDialog = new TimeSetFragment();
		timeSetDialog.setListener(timeSetListener);
		timeSetDialog.setTimeSet(timeSetEntity);
		timeSetDialog.show(getSupportFragmentManager(), "dialogTimeTag");
	}

	// 提交修改或删除预约, status 为预约的新状态
	void updateAppointment(int status) {
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject params = new JSONObject();
			// The order matters only for key content: fillAppointmentParams adds doctor, clinic,
			// slot, date and remark, appendCategories adds the joined category fields, and status
			// is written last; any failure posts code 42.
			params.put("helper", helperCheckBox.isChecked() ? "true" : "false");
			params.put("id", yuyueIdStr);
			params.put("version", 2);
			fillAppointmentParams(params);
			appendCategories(params);
			params.put("status", status);
			map.put("pms", params.toString());
			HttpConnectionUtil.request("http://app.booking.example/m/yuyue_do.php", map,
					HttpConnectionUtil.HttpMethod.POST,
					new YuYueCommitResponse(this),
					new YuYueCommitLoading(this));
		} catch (Exception e) {
			handler.obtainMessage(42).sendToTarget();
			e.printStackTrace();
		}
	}

	// 解析诊所列表,默认选中第一个诊所
	void handleClinicList(Message message) {
		JSONObject result = (JSONObject) message.obj;
		try {
			// org.json throws when "array" is missing, so that case ends in the catch block with
			// the same data-error toast.
			JSONArray array = result.getJSONArray("array");
			if (array != null) {
				if (clinics == null) {
					clinics = new ArrayList<>();
				} else {
					clinics.clear();
				}
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = (JSONObject) array.get(i);
					clinics.add(new IdName(item));
				}
				if (clinics != null && clinics.size() > 0) {
					clinicAdapter.setItems(clinics);
				}
				// A non-empty list preselects its first clinic and clears needLoadClinics; an
				// empty list leaves the flag set and opens the dialog that points to clinic
				// management.
				if (clinics.size() > 0) {
					clinicNameText.setText(clinics.get(0).name);
					clinicId = clinics.get(0).id;
					needLoadClinics = false;
					return;
				}
				show2ClicManageDialog(this, this, noClinicTip);
				return;
			}
			toastShort("诊所数据错误", true);
		} catch (JSONException e) {
			e.printStackTrace();
			toastShort("诊所数据错误", true);
		}
	}

	void markClinicsLoaded(boolean loaded) {
		needLoadClinics = false;
	}

	@SuppressLint("SimpleDateFormat")
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public void confRsult(Message paramMessage) {

	}

	/**
	 * Each selected type is read from preData under keys "data1" to "dataN", where N is the bundle
	 * size, so the bundle must hold only those keys. Two types with parentId 16 and ids 80 and 81
	 * give category_id "16-80,16-81" and their names joined by commas; trailing commas are cut
	 * off. With no selection, both fields are sent as empty strings.
	 */
	final void appendCategories(JSONObject params) throws JSONException {
		categoryNames = "";
		categoryIds = "";
		if(preData!=null && preData.size()>0){
			for (int i = 0; i < preData.size(); i++) {
				BingliTypeBackBean type = (BingliTypeBackBean) preData
						.getSerializable("data" + (i + 1));
				categoryNames += type.category_str + ",";
				categoryIds += type.parentId + "-" + type.id + ",";
			}
			categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
			categoryNames = categoryNames.substring(0, categoryNames.length() - 1);
		}
		
		params.put("category_str", categoryNames);
		params.put("category_id", categoryIds);
	}

	final OnTimeSelectedListener timeSetListener = new PublishYuYueTextCallback(this);
	TimeSetEntity timeSetEntity;

	/**
	 * Reuses the generic alert layout with cancel and date views hidden, leaving the title,
	 * message and OK button; a touch outside closes it.
	 */
	private void showAssistantDialog() {
		tipDialog = new Dialog(this, R.style.alertdialog_transparent);
		View localView = View.inflate(this, R.layout.pub_alertdialog, null);
		tipDialog.addContentView(localView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView tv_msg = (TextView) localView.findViewById(R.id.tv_msg);
		View btnView = localView.findViewById(R.id.btn_ok);
		btnView.setBackgroundResource(R.drawable.btn_green_middle_selector);
		tv_msg.setText("请与优齿医生市场专员联系申请优齿医生小助手功能");
		TextView cancel = (TextView) localView.findViewById(R.id.btn_cancel);
		cancel.setVisibility(View.GONE);
		TextView date = (TextView) localView.findViewById(R.id.tv_updateDate);
		date.setVisibility(View.GONE);

		TextView title = (TextView) localView.findViewById(R.id.tv_title);
		title.setText("提示");

		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();
	}
	
	/**
	 * 填写预约的医生、诊所、时段、日期和内容
	 * @param params
	 * @throws JSONException
	 */
	final void fillAppointmentParams(JSONObject params)throws JSONException {
		MyGloble.getInstance();
		params.put("duid", MyGloble.getUserInfo().getId());
		params.put("ccid", clinicId);
		// The slot is sent twice: once converted by AppHelper.toMinutesRange and once as the
		// displayed text, so an unchosen slot or date goes out as an empty string.
		params.put("arr_time_ids", AppHelper.toMinutesRange(timeText.getText().toString()));
		params.put("arr_time_str", timeText.getText().toString());
		params.put("sdate", dateText.getText().toString());
		params.put("content", remarkEdit.getText().toString());
	}
	private void loadClinics() {
		// Set before the request so the clinic row shows the no-clinic dialog until a non-empty
		// list clears it; SendTask reports back to the handler with codes 61 and 71.
		needLoadClinics = true;

		loading();
		new Thread(new SendTask(buildClinicListParams(),
				"http://app.booking.example/app/clinic/getList", handler, baseCtx,
				61, 71)).start();
	}

	String noClinicTip = "尊敬的优齿医生,您还没有诊所,请到诊所管理添加诊所";

	/**
	 * Returns null when the doctor id cannot be written, so SendTask then receives null
	 * parameters.
	 */
	private static final JSONObject buildClinicListParams() {
		JSONObject local = new JSONObject();
		try {
			local.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			local = null;
		}
		return local;
	}

	// 获取所选日期的时段安排
	void loadTimeSchedule() {
		// Asks for the doctor's time schedule on the date currently shown; any exception posts
		// code 32.
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject params = new JSONObject();
			MyGloble.getInstance();
			params.put("duid", MyGloble.getUserInfo().getId());
			params.put("sdate", dateText.getText().toString());
			map.put("pms", params.toString());
			HttpConnectionUtil.request("http://app.booking.example/app/Appointment/get_time_schedule", map,
					HttpConnectionUtil.HttpMethod.POST,
					new YuYueTimeSetResponse(this),
					new YuYueTimeLoading(this));
		} catch (Exception e) {
			handler.obtainMessage(32).sendToTarget();
		}
	}

	// 发布新的预约
	void addAppointment() {
		// A new appointment carries the patient uid instead of an appointment id and no status
		// field; any exception posts code 22.
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject params = new JSONObject();
			params.put("muid", patientUid);
			params.put("version", 2);
			params.put("helper", helperCheckBox.isChecked() ? "true" : "false");
			fillAppointmentParams(params);
			appendCategories(params);
			map.put("pms", params.toString());
			HttpConnectionUtil.request("http://app.booking.example/m/yuyue_d_add.php", map,
					HttpConnectionUtil.HttpMethod.POST,
					new YuYueBookResponse(this),
					new YuYueSubmitLoading(this));
		} catch (Exception e) {
			handler.obtainMessage(22).sendToTarget();
		}
	}

	// 获取预约详情
	void loadAppointmentDetail() {
		// Only the appointment id is sent; any exception posts code 12.
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject params = new JSONObject();
			params.put("id", yuyueIdStr);
			map.put("pms", params.toString());
			HttpConnectionUtil.request("http://app.booking.example/m/yuyue_detail.php", map,
					HttpConnectionUtil.HttpMethod.POST,
					new YuYueInfoResponse(this),
					new YuYueInfoLoading(this));
		} catch (Exception e) {
			handler.obtainMessage(12).sendToTarget();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_publish_yuyue;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1111 with result 1000 from the category picker is handled. The container is
		// emptied even when no data comes back, then one row per returned type is added, so the
		// child count seen by the submit check equals the number of selected types.
		switch (requestCode) {
		case 1111:
			if(resultCode==1000){
				typeContainer.removeAllViews();
				if(data != null){
					preData = data.getBundleExtra("datas");
					for (int i = 0; i < preData.size(); i++) {
						View item = View.inflate(this, R.layout.addtypeitem_layout, null);
						TextView tv = (TextView) item.findViewById(R.id.addtype_item_text);
						BingliTypeBackBean  type = (BingliTypeBackBean) preData.getSerializable("data"+(i+1));
						tv.setText(type.category_str);
						typeContainer.addView(item);
					}
				}
			}
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// A clinic-management dialog left open is dismissed first; leaving then goes through the
		// same path as the back arrow.
		if (addClicDialog != null && addClicDialog.isShowing()) {
			addClicDialog.dismiss();
		}
		onLeftClick();
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.addyuyue_btn_type_item:
			// The current selection is passed along as preData only when one exists.
			Intent intent = new Intent(this,BingLiTypeAct.class);
			if(preData!=null){
				intent.putExtra("preData", preData);
			}
			startActivityForResult(intent,1111);
			break;
		case R.id.btn_cancel:
			// Reached from the dialog opened by show2ClicManageDialog, which gets this activity as
			// its click listener.
			startActivity(new Intent(this, ClicManageAct.class));
			break;
		case R.id.addyuyue_yuyue_date:
			// The calendar reuses its saved state when the activity was recreated and always ends
			// up with an arguments bundle; a delayed task is posted 500 ms after the dialog is
			// shown.
			loading();
			calendarDialog = new CaldroidFragment();
			calendarDialog.setCaldroidListener(calendarListener);
			if (savedState != null) {
				calendarDialog.restoreDialogStatesFromKey(getSupportFragmentManager(),
						savedState, "DIALOG_CALDROID_SAVED_STATE",
						"CALDROID_DIALOG_FRAGMENT");
				if (calendarDialog.getArguments() == null) {
					Bundle args = new Bundle();
					calendarDialog.setArguments(args);
				}
			} else {
				// Setup arguments
				Bundle args = new Bundle();
				calendarDialog.setArguments(args);
			}
			calendarDialog.show(getSupportFragmentManager(),
					"CALDROID_DIALOG_FRAGMENT");
			handler.postDelayed(new PublishYuYueHideProgressTask(this), 500);
			break;
		case R.id.addyuyue_yuyue_selector_dian:
			// While needLoadClinics is still set, for example after an empty clinic list, the
			// no-clinic dialog is shown; if the flag is clear but the adapter is empty, the list
			// is requested again instead of opening the popup.
			if (needLoadClinics || (clinicAdapter.getCount() <= 0)) {
				if (needLoadClinics) {
					show2ClicManageDialog(this, this, noClinicTip);
				} else {
					loadClinics();
				}
				return;
			}
			View contView = View.inflate(this, R.layout.pub_list, null);
			ListView listView = (ListView) contView
					.findViewById(R.id.listView_published);
			listView.setOnItemClickListener(new PublishYuYueCategoryClickListener(this));
			listView.setAdapter(clinicAdapter);
			// The popup matches the clinic name's width, takes focus, and drops down 1 pixel below
			// the clinic row.
			clinicPopup = new PopupWindow(contView,
					clinicNameText.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			clinicPopup.setOutsideTouchable(false);
			clinicPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			clinicPopup.showAsDropDown(this.clinicRow, 0, 1);
			break;
		case R.id.addyuyue_yuyue_selector_time:
			String arrDate = dateText.getText().toString();
			// The time slot depends on a date, so the time row does nothing beyond a toast until
			// one is chosen.
			if ((arrDate == null) || ("".equals(arrDate))) {
				toastShort("请先选择日期", true);
				return;
			}
			
			submitAppointment(30, 0);
			break;
		case R.id.btn_add:
			String strArrivedDate = this.dateText.getText().toString();
			String strArrivedRange = this.timeText.getText().toString();
		
			// Checks run in order: date, slot, at least one category row, then clinic; the first
			// that fails shows a toast and stops the submit.
			int bClickNetRecordSize = typeContainer.getChildCount();
			
			if ((strArrivedDate == null) || ("".equals(strArrivedDate))) {
				toastShort("请选择日期", true);
				return;
			}
			if ((strArrivedRange == null) || ("".equals(strArrivedRange))) {
				toastShort("请选择时段", true);
				return;
			}
			
			if (bClickNetRecordSize <= 0) {
				toastShort("请选择类型", true);
				return;

			}
			
			if ("".equals(this.clinicNameText.getText().toString())) {
				toastShort("请选择诊所", true);
				return;
			}
			
			// 判断是否为编辑状态
			if (isEditMode) {

				submitAppointment(40, 1);
			} else {
				submitAppointment(20, 1);
			}

			break;
		case R.id.tv_tips_helper:
			MyGloble.getInstance();
			// Contracted users toggle the helper checkbox by tapping its label; all others get the
			// contact tip dialog instead.
			if (MyGloble.getUserInfo().getIsContracted().equals("CONTRACTED")) {
				helperCheckBox.setChecked(!helperCheckBox.isChecked());
			} else {
				// 显示提示信息此状态为未签约合同
				showAssistantDialog();
			}
			break;
		case R.id.tv_contract_helper:
			showAssistantDialog();
			break;
		case R.id.addyuyue_btn_delete:
			submitAppointment(40, 2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedState = savedInstanceState;
		super.setLeftDarw(R.drawable.btn_back_selector);
		fromNotification = getIntent().getBooleanExtra("isNotifition", false);
		patientUid = getIntent().getStringExtra("tag_uid");
		headUrl = getIntent().getStringExtra("PublishYuYueAct_head");
		patientNick = getIntent().getStringExtra("PublishYuYueAct_mnick");

		yuyueIdStr = getIntent().getStringExtra("PublishYuYueAct_yy_id");
		// An id that does not parse leaves yuyueId at 0, yet yuyueIdStr is still non-empty, so the
		// screen still opens in edit mode.
		if (yuyueIdStr != null && !"".equals(yuyueIdStr)
				&& !"null".equals(yuyueIdStr)) {
			try {
				yuyueId = Integer.parseInt(yuyueIdStr);
			} catch (NumberFormatException e) {
			}
		}
		// 删除预约按钮
		deleteButton = (TextView) findViewById(R.id.addyuyue_btn_delete);
		deleteButton.setOnClickListener(this);

		// 是否使用小助手
		contractRow = findViewById(R.id.tv_contract_helper);
		contractRow.setOnClickListener(this);
		helperLabel = (TextView) findViewById(R.id.tv_tips_helper);
		helperLabel.setOnClickListener(this);
		helperCheckView = (CheckBox) findViewById(R.id.cb_contract_helper);

		headImage = (ImageView) findViewById(R.id.iv_head);
		titleText = (TextView) findViewById(R.id.tv_nick);
		clinicLabel = (TextView) findViewById(R.id.tv_selector_dian);
		clinicRow = findViewById(R.id.addyuyue_yuyue_selector_dian);
		clinicRow.setOnClickListener(this);
		clinicNameText = (TextView) findViewById(R.id.textView_yuyue_username);
		dateText = (TextView) findViewById(R.id.textView_shijian);
		timeText = (TextView) findViewById(R.id.textView_fenduan);

		findViewById(R.id.addyuyue_yuyue_selector_time).setOnClickListener(this);

		findViewById(R.id.addyuyue_yuyue_date).setOnClickListener(this);

		findViewById(R.id.addyuyue_btn_type_item).setOnClickListener(this);
		typeContainer = (LinearLayout) findViewById(R.id.activity_publishyuyue_type_container);
		
		remarkEdit = (EditText) findViewById(R.id.yuyue_et_msg_contetn);
		clinicAdapter = new SimpleTextAdapter();
		helperCheckBox = (CheckBox) findViewById(R.id.cb_contract_helper);
		// 状态根据用户是否签约小助手决定
		MyGloble.getInstance();
		// Contracted users get the helper checked and enabled with the contract row disabled;
		// otherwise the helper is unchecked and disabled, the contract row stays tappable, and the
		// label is greyed.
		if (MyGloble.getUserInfo().getIsContracted().equals("CONTRACTED")) {
			helperCheckBox.setChecked(true);
			helperCheckBox.setEnabled(true);
			contractRow.setEnabled(false);
		} else {
			contractRow.setEnabled(true);
			helperCheckBox.setChecked(false);
			helperCheckBox.setEnabled(false);
			helperLabel.setTextColor(-8355712);
		}
		submitButton = (TextView) findViewById(R.id.btn_add);
		submitButton.setOnClickListener(this);
		titleText.setText(patientNick);
		// Both requests start at once and run independently of each other.
		loadClinics();
		submitAppointment(50, 0);

		if (headUrl != null && !"".equals(headUrl)) {
			String imageUrl = MyGloble.getImageUrl(baseCtx, headUrl);
			AppHelper.loadImageByType(imageUrl,
					R.drawable.btn_dantou_selector, headImage);
		}
		// Edit mode shows the delete button, relabels submit, makes the remark read-only and runs
		// action 10; a new appointment hides delete.
		if (yuyueIdStr == null || "".equals(yuyueIdStr)
				|| "null".equals(yuyueIdStr)) {
			isEditMode = false;
			// 如果是新建预约界面，隐藏删除预约按钮
			deleteButton.setVisibility(View.GONE);
			setTitleMSG("发布预约");
		} else {
			isEditMode = true;
			// 如果是编辑预约界面，显示删除预约按钮
			deleteButton.setVisibility(View.VISIBLE);

			setTitleMSG("确认/修改预约");
			submitButton.setText("确  认");
			remarkEdit.setEnabled(false);
			remarkEdit.setHint("");
			submitAppointment(10, 0);
		}
	}

	@Override
	public void onLeftClick() {
		// When opened from a notification, the main screen is started before finishing; the flag
		// is cleared so this happens only once.
		if (fromNotification) {
			fromNotification = false;
			startActivity(LoginAct.createMainIntent(baseCtx));
		}
		finish();
	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void result(int resultCode, String msg) {

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// On return, for example from clinic management, an open dialog is closed and clinics are
		// requested again if none were loaded.
		if (addClicDialog != null && addClicDialog.isShowing()) {
			addClicDialog.dismiss();
		}
		if (clinics == null || clinics.size() == 0) {
			loadClinics();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStats.recordPageView(this, yuyueId);
	}

	/**
	 * True until a non-empty clinic list arrives; it decides whether tapping the clinic row shows
	 * the no-clinic dialog.
	 */
	boolean needLoadClinics = true;
}
