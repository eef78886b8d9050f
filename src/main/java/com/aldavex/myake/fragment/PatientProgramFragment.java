/*
 * Shows one patient's treatment programs in a pull-to-refresh list under a header with the
 * patient's details, and lets the doctor add, edit or close programs. Each request runs a SendTask
 * on a new thread with a success and a failure code, and all replies go to the shared
 * PatientProgramHandler, which fills programs, types and clinics and updates the views. The dialog
 * fields and the selected clinicId and categoryId are shared with the small listener classes in
 * this package. onAttach must run before onCreateView, because the patient id and the request
 * context are read from the host activity.
 */
package com.aldavex.myake.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ProjectTreatmentAdapter;
import com.aldavex.myake.adapter.SimpleTextAdapter;
import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.HuanBingLiEntity;
import com.aldavex.myake.entity.IdName;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.ui.ClicManageAct;
import com.aldavex.myake.ui.CureProjectSelectCallback;
import com.aldavex.myake.ui.DetailBingLiActivity;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.ShareCallback;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PatientProgramFragment extends BaseFragment
		implements View.OnClickListener, AdapterView.OnItemClickListener,
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	private ImageView avatar; 
	private TextView nameText;
	
	TextView ageText;
	TextView sexText;
	
	TextView emptyView;
	ProjectTreatmentAdapter programAdapter;
	ListView listView;
	PullToRefreshListView pullList;
	Dialog dialog;
	EditText nameInput; 
	TextView clinicText;
	TextView typeText;
	/**
	 * True while the add or edit dialog is open, and used to block a second one. The cancel
	 * button, the dismiss listener and the handler's success cases clear it.
	 */
	boolean dialogOpen;
	/**
	 * Gets every reply this fragment asks for: 1/0 for the program list, 11/10 for add, 21/20 for
	 * update, 31/30 for close and 111/110 for clinics.
	 */
	Handler handler = new PatientProgramHandler(this);
	
	PopupWindow clinicPopup;
	PopupWindow typePopup;
	SimpleTextAdapter clinicAdapter;
	SimpleTextAdapter typeAdapter;
	private View rootView;
	private ShareCallback itemListener; 
	/**
	 * A flat list filled by the handler, in which each program summary entry is followed by its
	 * detail entries.
	 */
	List<TreatmentEntry> programs;
	private List<HuanBingLiEntity> patients;
	HomeHuanZheActivity activity;
	Intent intent;
	private String headForDetail = "";
	private String nickForDetail = "";
	 
	String nickName;
	String age;
	String sex;
	String headImage;

	/**
	 * These values fill the header and the extras for the next screen. patientUid is not set here;
	 * onCreateView copies it from the activity.
	 */
	public PatientProgramFragment(String nickName, String headImage, String sex, String age) {
		super();
		this.nickName = nickName;
		this.headImage = headImage;
		this.age = age;
		this.sex = sex;
	}

	/**
	 * Stays null until the first clinic reply. While it is null or empty, opening the add dialog
	 * or tapping the clinic field requests the list again.
	 */
	List<IdName> clinics;
	/**
	 * Category choices taken from each program-list reply. Until one arrives the list is empty, so
	 * the add dialog leaves the type field blank.
	 */
	List<IdName> types = new ArrayList<IdName>();
	

	private String hintText = "尊敬的牙客医生,您暂时没有添加诊所,没有诊所不能创建项目哦";
 
	private Dialog confirmDialog;

	/**
	 * Selection state shared with the handler and the listeners. Only clinicId and categoryId go
	 * into requests; the name strings are read for validation only.
	 */
	String clinicId;
	String programName;
	String typeName;
	String clinicName;
	String categoryId;
	String patientUid;


	BroadcastReceiver receiver = new BingLiUpdateReceiver(this);
	
	
	/**
	 * Sends the clinicId and categoryId fields, not the text shown in the dialog. The parameter
	 * shadows the programName field. It returns null if any put throws.
	 */
	private JSONObject buildSaveProgramJson(String programName) {
		JSONObject json = new JSONObject();
		try {
			//提交项目信息
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("muid", patientUid);
			json.put("name", programName);
			json.put("ccid", clinicId);
			json.put("category_id", categoryId);
			
		} catch(Exception e) {
			json = null;
		}
		return json;
	}

	/**
	 * Unlike the add request, this sends no clinic or patient id, only the program id, the new
	 * name and categoryId, which ProgramSelectListener sets when the edit dialog opens.
	 */
	final JSONObject buildUpdateProgramJson(String programId, String programName2) {
		JSONObject json = new JSONObject();
		try {
			//提交项目信息
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("id", programId);
			json.put("name", programName2);
			json.put("category_id", categoryId);
			
		} catch(Exception e) {
			json = null;
		}
		return json;
	}
	
	
	static JSONObject buildCloseProgramJson(String programId) {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("id", programId);
			
		} catch(Exception e) {
			json = null;
		}
		return json;
	}
	

	/**
	 * Called on pull-down and after a successful update or close. The handler gets 1 with the JSON
	 * reply or 0 on failure.
	 */
	final void loadPrograms() {
		new Thread(new SendTask(buildProgramListJson(),
				"http://api.clinic-app.example/app/treatment/getPatientProgramList", handler, activity.baseCtx, 1, 0)).start();
	}

	private JSONObject buildProgramListJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("muid", patientUid);
			
		} catch(Exception e) {
			json = null;
		}
		
		return json;
	}

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a return from the clinic-management screen opened with 555 from the create-clinic
		// prompt, with result 7777, closes the prompt and fetches clinics again.
		if(requestCode == 555 && resultCode == 7777) {
			
			//刷新诊所列表，然后加载
			confirmDialog.dismiss();
			loadClinics();
		}
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails if the host is any other activity. Every request later reads
		// activity.baseCtx, so this must run before any request.
		this.activity = (HomeHuanZheActivity) activity;
	}
	
	 
	
	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.btn_add_treatment_project) {
			if(!dialogOpen) {
				showProgramDialog(true, null, null, null, null);
			}

		} else if (id == R.id.confirm_id) {
			// This branch handles confirm in add mode only; edit mode sets
			// SaveProgramClickListener on the same button. The checks run in order (clinic, name,
			// type), and only the first missing value is reported.
			String clinicName = clinicText.getText().toString().trim();
			String programName = nameInput.getText().toString().trim();
			String typeName = typeText.getText().toString().trim();
			
			if("".equals(clinicName)) {
				toastShort("请选择诊所",true);
			} else if("".equals(programName)) {
				toastShort("请输入项目名称", true);
			} else if("".equals(typeName)) {
				toastShort("请选择诊疗类型", true);
			} else {
				new Thread(new SendTask(buildSaveProgramJson(programName),
						"http://api.clinic-app.example/app/treatment/addProgram", handler, activity.baseCtx, 11, 10)).start();
			}
			
			
		} else if (id == R.id.cancel_id) {
			dialog.dismiss();
			dialogOpen = false;

		} else if (id == R.id.clinic_item_id) {

			// When clinics are loaded, this opens a dropdown as wide as the clinic field.
			// Otherwise it fetches the list, and the reply fills the field.
			if (clinics != null && clinics.size() > 0) {
				
				View v1 = View.inflate(activity, R.layout.layout_popup_diagnose,null);
				ListView listView2 = (ListView) v1.findViewById(R.id.diagnose_loy);
				listView2.setOnItemClickListener(new TextPickItemListener(this));
				// 诊所列表数据
				listView2.setAdapter(clinicAdapter);
				clinicPopup = new PopupWindow(v1,clinicText.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT, true);
				clinicPopup.setOutsideTouchable(false);
				clinicPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
				clinicPopup.showAsDropDown(clinicText, 0, 2);
				
				// Opening the dropdown resets the choice to the first clinic, even if another
				// clinic was picked before.
				if(clinicAdapter.getCount() > 0) {
					clinicText.setText(clinics.get(0).name);
					clinicId = clinics.get(0).id;
				}

			} else {
				loadClinics();
			}
		} else if (id == R.id.type_item_id) {
			View v1 = View.inflate(activity, R.layout.layout_popup_diagnose,null);
			ListView listView2 = (ListView) v1.findViewById(R.id.diagnose_loy);
			// A new adapter is built over types each time, so the dropdown shows the latest
			// program-list reply.
			typeAdapter = new SimpleTextAdapter(types);
			listView2.setAdapter(typeAdapter);
			//诊疗类型列表数据
			typePopup = new PopupWindow(v1,typeText.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT, true);
			typePopup.setOutsideTouchable(false);
			typePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			typePopup.showAsDropDown(typeText, 0, 2);
			
			listView2.setOnItemClickListener(new SecondPickItemListener(this));

		} else if(id == R.id.dialog_ok) {

			// This is the single button of the create-clinic prompt. It opens the screen for a
			// result so that onActivityResult can reload clinics.
			startActivityForResult(new Intent(activity, ClicManageAct.class), 555);
			
		}
	}



	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter("action_update_huanzhe_bingli_list");
		// The receiver is registered on the host activity here and removed in onDestroy, so it
		// lives as long as the fragment, not only as long as its view.
		baseAct.registerReceiver(receiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.layout_viewpager_pull_listview, null);
 
 		// The handler sends this id as muid in the program-list request.
 		patientUid = activity.patientUid;
		
		pullList = (PullToRefreshListView) rootView.findViewById(R.id.activity_chat_pullRefreshView);
		pullList.setMode(Mode.PULL_FROM_START);
		pullList.setOnItemClickListener((AdapterView.OnItemClickListener) this);
		pullList.setOnRefreshListener((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) this);
		// Starts the first load through this fragment's refresh listener. The call is made again
		// before returning.
		pullList.setRefreshing();
		listView = pullList.getRefreshableView();
		listView.setDividerHeight(0);

		
		 
		// The header holds the patient details, the empty-list text and the add button. Because it
		// is a list header, it takes position 0.
		View v = View.inflate(activity, R.layout.layout_parallel_doctor_table_header, null); 
		
	    v.findViewById(R.id.id_doctor_profile).setVisibility(View.GONE); 
		
		//初始化治疗项目页面头部患者信息
		clinicAdapter = new SimpleTextAdapter();
		avatar = (ImageView) v.findViewById(R.id.table_header_avatar);
		nameText = (TextView) v.findViewById(R.id.table_header_text);
		ageText = (TextView) v.findViewById(R.id.table_header_tv_age);
		sexText = (TextView) v.findViewById(R.id.table_header_sex);
		emptyView = (TextView) v.findViewById(R.id.empty_program);
		 
		
		((Button) v.findViewById(R.id.btn_add_treatment_project)).setOnClickListener(this);
		 
		listView.addHeaderView(v);
		
		// Row callbacks: ProgramSelectListener opens the edit dialog and CloseProgramListener
		// sends the close request.
		itemListener =  new ProgramSelectListener(this); 
		CureProjectSelectCallback callback = new CloseProgramListener(this);
		
		programAdapter = new ProjectTreatmentAdapter(activity, listView, itemListener, callback, null);
		listView.setAdapter(programAdapter);
		
		// The avatar is loaded only when headImage is non-empty; otherwise the layout's default
		// image stays.
		if(headImage != null && !"".equals(headImage)) {
			String url = MyGloble.getImageUrl(activity.baseCtx, headImage);
			AppHelper.loadImageByType(url, R.drawable.home_head_man, avatar);
		}
		nameText.setText(nickName + "");
		
		(pullList).setRefreshing();
		return rootView;
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		baseAct.unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// The rows' own listeners handle the program rows; no case records are listed here.
		if (patients == null) return;
     
				// The header is position 0, so row positions are shifted down by one.
				HuanBingLiEntity entity = patients.get(position-1);
				Intent intent = new Intent(baseAct, DetailBingLiActivity.class);
				intent.putExtra("tag_uid", "");
				intent.putExtra("PublishYuYueAct_head", headForDetail );
				intent.putExtra("PublishYuYueAct_mnick", nickForDetail);
				intent.putExtra("PublishYuYueAct_yy_id", "");
				intent.putExtra("bing_li_id", entity.id);
				intent.putExtra("EnterYuYueAct_title", "预约/修改");
				startActivity(intent);

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 重新获取最新的数据
		loadPrograms();
		
		// Patient info is asked from the activity only while its name is still empty. needRefresh
		// is cleared right after.
		if("".equals(activity.patientName)) {
			activity.loadPatientInfo();
			activity.needRefresh = false;
		}
		
		// Ends the spinner after five seconds even if no reply arrives. A list reply ends it
		// earlier.
		handler.postDelayed(new StopRefreshRunnable(this), 5000L); 
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// The mode is PULL_FROM_START, so pull-up loads nothing and only closes any refresh.
		pullList.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A global one-shot flag: when it is set elsewhere, the next resume refreshes the list and
		// clears the flag.
		if(AppFlags.isVip) {
			(pullList).setRefreshing();
			AppFlags.isVip = false;
		}
	}

	@Override
	public void onStop() {
		// The prompt may never have been built, hence the null check before dismissing it.
		if (confirmDialog != null && confirmDialog.isShowing())
			confirmDialog.dismiss();
		super.onStop();
	}

	/**
	 * The handler shows this when the clinic reply is empty. A new dialog is built on each call,
	 * and its button sends dialog_ok to onClick.
	 */
	public final void showCreateClinicDialog() {
		confirmDialog = new Dialog(activity, R.style.theme_dialog_alert);
		View layout = View.inflate(activity, R.layout.layout_common_alert_dialog, null);
		confirmDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.dialog_common_content)).setText(hintText);
		TextView goto_creat = (TextView) layout.findViewById(R.id.dialog_ok);
		goto_creat.setText("去创建诊所");
		layout.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
		((TextView) layout.findViewById(R.id.dialog_common_title)).setText("提示");
		goto_creat.setOnClickListener(this);
		goto_creat.setBackgroundResource(R.drawable.common_done_bg_pressed);
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.show();
	}
	
	
	private void loadClinics() {
		// The activity's loading indicator stays up until the handler gets 111, which fills
		// clinics or shows the create-clinic prompt, or 110.
		activity.loading();
		new Thread(new SendTask(buildClinicListJson(), "http://api.clinic-app.example/app/clinic/getList", handler, activity.baseCtx, 111, 110)).start();
	}
	
	private static JSONObject buildClinicListJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			json = null;
		}
		return json;
	}
	
	/**
	 * Add and edit share one layout. The second text argument goes into the type field and the
	 * third into the clinic field. ProgramSelectListener passes the row's cName and cicId in those
	 * places.
	 */
	public final void showProgramDialog(boolean add, String programName, String typeName, String clinicName, String programId2) {
		if(dialog != null) {
			// The old dialog's dismiss callback can run after dialog already points to the new
			// one; the check in the listener covers that.
			dialog.cancel();
			dialog = null;
		}
		dialogOpen = true;
		dialog = new Dialog(activity, R.style.program_dialog);
		// The listener compares the current dialog with the one it was made for, so closing an old
		// dialog cannot clear dialogOpen for a newer one.
		final Dialog shownDialog = dialog;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (dialog == shownDialog) {
					dialogOpen = false;
				}
			}
		});
		View v = View.inflate(activity, R.layout.layout_add_programe, null);
		nameInput = (EditText) v.findViewById(R.id.program_name_input);
		clinicText = (TextView) v.findViewById(R.id.clinic_item_id);
		typeText = (TextView) v.findViewById(R.id.type_item_id);
		typeText.setOnClickListener(this);
		v.findViewById(R.id.cancel_id).setOnClickListener(this);
		
		dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		if(add) {
			// 增加项目
			if(clinics != null && clinics.size() != 0) {
				clinicText.setText(clinics.get(0).name);
				clinicId = clinics.get(0).id;
			} else {
				loadClinics(); // 加载诊所列表
			}
			v.findViewById(R.id.confirm_id).setOnClickListener(this);
			clinicText.setOnClickListener(this);
			
			// The type is preset only if a program-list reply has already filled types.
			if(types.size() > 0) {
				typeText.setText(types.get(0).name);
				categoryId = types.get(0).id;
			}
			
		} else {
			
			// 修改项目
			clinicText.setEnabled(false);
			typeText.setText(typeName);
			nameInput.setText(programName == null ? "" : programName);
			clinicText.setText(clinicName);
			
			TextView tempTitle = (TextView) v.findViewById(R.id.program_title);
			tempTitle.setText("修改诊疗项目");
			v.findViewById(R.id.confirm_id).setOnClickListener(new SaveProgramClickListener(this, programId2));
		}
		dialog.show();
	}
}
