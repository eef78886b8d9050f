/*
 * Lists a member's treatment projects and lets the doctor create, edit or close them, or hand a
 * chosen project on to a publish screen. Each server call runs a SendTask on a new thread that
 * reports to the shared CureProjectHandler; the two numbers passed with each request tell its
 * replies apart. One form dialog, built by showProjectDialog, serves both create and edit. Its
 * views are stored in fields that onClick and updateProject read later, so those paths need the
 * dialog to have been shown first. The clinic list is fetched only when a create form opens and no
 * list has been loaded yet.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ProjectTreatmentAdapter;
import com.aldavex.myake.adapter.SimpleTextAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.IdName;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CureProjectAct extends BaseActivity implements View.OnClickListener{

	View contentView;
	View emptyView;
	private View refreshButton;

	private ListView listView;
	
	private ImageView clinicLogo;
	private TextView nickText;
	TextView headerText1;
	TextView headerText2;
	private Dialog clinicWarningDialog;
	
	/**
	 * Set when showProjectDialog preselects the first clinic, then read and cleared right after
	 * the dialog is shown to decide whether to warn about a clinic mismatch.
	 */
	private boolean clinicAutoSelected;
	Dialog projectDialog;
	String memberNick;
	String avatarUrl;
	String memberUid;
	private String appointmentId;
	
	ProjectTreatmentAdapter listAdapter;
	
	String patientSex;
	String patientAge;
	
	List<TreatmentEntry> projects;
	List<IdName> clinics;
	PopupWindow clinicPopup;
	SimpleTextAdapter clinicAdapter;
	
	/**
	 * Stops add_project from opening a second form while one is up; it is cleared by the cancel
	 * button, the no-clinic path and the dialog's cancel listener.
	 */
	boolean dialogShowing;
	
	EditText nameEdit;
	TextView clinicText;
	TextView treatmentText;
	/**
	 * Starts empty, so the type popup lists nothing and no type is preselected until entries are
	 * added.
	 */
	List<IdName> treatmentTypes = new ArrayList<IdName>();
	PopupWindow treatmentPopup;
	SimpleTextAdapter treatmentAdapter;
	
	/*
	 * 当前选中诊所
	 */
	String clinicId;
	/*
	 * 当前选中的种类
	 */
	String categoryId;
	/*
	 * 项目名称
	 */
	String projectName;
	
	String clinicName;
	
	String treatmentType;
	
	Intent intent;
	/**
	 * loadClinics sets this to true before each request; while it is true, tapping the clinic
	 * field closes the form and offers clinic management instead of a list.
	 */
	boolean noClinics = true;
	/**
	 * Together with appointmentClinicName, this is compared against the auto-picked clinic in
	 * showProjectDialog.
	 */
	String appointmentClinicId;
	String appointmentClinicName;
	TextView headerText4;
	String noClinicMessage="尊敬的齿悦医生,您暂时没有添加诊所,没有诊所不能创建项目哦";
	private ShareCallback listCallback;
	Handler handler = new CureProjectHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The member's id, avatar, nick and optional appointment id come from the launching
		// intent; the appointment id is added to list requests only when it is non-empty.
		memberUid = getIntent().getStringExtra("tag_uid");
		avatarUrl = getIntent().getStringExtra("PublishYuYueAct_head");
		memberNick = getIntent().getStringExtra("PublishYuYueAct_mnick");
		appointmentId = getIntent().getStringExtra("PublishYuYueAct_yy_id");
		setTitleMSG("选择诊疗项目");
		setLeftDarw(R.drawable.menu_back_bt);	
		
		contentView = findViewById(R.id.content);
		refreshButton = contentView.findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.projectList);
			emptyView = findViewById(R.id.empty);
			View header = View.inflate(this, R.layout.project_list_header, null);
			headerText1 = (TextView) header.findViewById(R.id.header1);
			headerText2 = (TextView) header.findViewById(R.id.header2);
			clinicLogo = (ImageView) header.findViewById(R.id.myHead);
			nickText = (TextView) header.findViewById(R.id.tv_nick);
			headerText4 = (TextView) header.findViewById(R.id.tv_header_title);
			((Button) header.findViewById(R.id.add_project)).setOnClickListener(this);
				
				clinicAdapter = new SimpleTextAdapter();
				
					// The header is added before setAdapter, which older ListView versions require
					// for header views.
					listView.addHeaderView(header);
					listCallback = new CureProjectShareListener(this);
					CureProjectSelectListener callback = new CureProjectSelectListener(this);
					listAdapter = new ProjectTreatmentAdapter(this, listView, listCallback, callback, appointmentId);
			listView.setAdapter(listAdapter);
			
			// The avatar is loaded only for a non-empty path; otherwise the layout's default image
			// stays.
			if(!(avatarUrl==null||"".equals(avatarUrl))) {
				AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx, avatarUrl), R.drawable.ic_pub_head,  clinicLogo);
			}
			// Appending "" turns a null nick into the text "null" instead of passing null.
			nickText.setText(memberNick+"");
		loadProjects();
	}

	@Override
	public int getLayoutId() {
		return R.layout.project_act;
	}

	@Override
	public void confRsult(Message msg) {
	}

	/**
	 * Every JSON builder here returns null if any put throws, and callers pass that result
	 * straight to SendTask. The create body takes clinicId and categoryId from the fields set by
	 * the pickers, not from the form's visible text.
	 */
	private JSONObject buildCreateJson(String name) {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("muid", memberUid);
			json.put("name", name);
			json.put("ccid",clinicId);
			json.put("category_id", categoryId);
		} catch (Exception e) {
			json = null;
		}
		return json;
	}
	
	/**
	 * The update body carries only the project id, name and category; the clinic is not sent, and
	 * the edit form disables the clinic field to match.
	 */
	final JSONObject buildUpdateJson(String projectId, String name) {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("id", projectId);
			json.put("name", name);
			json.put("category_id", categoryId);
		} catch (Exception e) {
			json = null;
		}
		return json;
	}

	/*
	 * 带上会员与所选项目信息跳转
	 */
	void startPublish(String tpid, String selectedName, String selectedClinic, String selectedCategoryId) {
		intent.putExtra("tag_uid", memberUid);
		intent.putExtra("PublishYuYueAct_head", avatarUrl);
		intent.putExtra("PublishYuYueAct_sex", patientSex);
		intent.putExtra("PublishYuYueAct_age", patientAge);
		intent.putExtra("PublishYuYueAct_mnick", memberNick);
		intent.putExtra("cal_money", "0");
		intent.putExtra("rec_money", "0");
		intent.putExtra("cc_name", selectedClinic);
		intent.putExtra("p_name", selectedName);
		intent.putExtra("p_category_id", selectedCategoryId);
		intent.putExtra("PublishYuYueAct_tpid", tpid);
		startActivity(intent);
	}

	/**
	 * Static because the body needs no instance state, only the current user and the project id.
	 */
	static JSONObject buildCloseJson(String projectId) {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("id", projectId);
		} catch (Exception e) {
			json = null;
		}
		return json;
	}
	
	final void loadProjects() {
		// The list request uses codes 1 and 0; loading() is called after the thread starts.
		new Thread(new SendTask(buildProjectListJson(), "http://api.clinic.example/app/treatment/getList", handler, baseCtx, 1, 0)).start();
		loading();
	}

	
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		
	}

	private JSONObject buildProjectListJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("muid", memberUid);
			if(appointmentId != null && !"".equals(appointmentId)) {
				json.put("yyid", appointmentId);
			}
		} catch (Exception e) {
			json = null;
		}
		return json;
	}
	private JSONObject buildClinicListJson(){
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("duid", MyGloble.getCurrentUserId());
			if(appointmentId != null && !"".equals(appointmentId)) {
				jObject.put("yyid", appointmentId);
			}
		} catch (Exception e) {
			jObject = null;
		}
		return jObject;
	}
	private void loadClinics(){
		// Reset before the request so an old clinic result is not trusted while a new one is
		// pending.
		noClinics = true;
		new Thread(new SendTask(buildClinicListJson(), "http://api.clinic.example/app/clinic/getList", handler, baseCtx, 111, 110)).start();
		loading();
	}

	void closeProject(String projectId) {
		new Thread(new SendTask(buildCloseJson(projectId), "http://api.clinic.example/app/treatment/closeProgram", handler, baseCtx, 31, 30)).start();
	}

	/**
	 * Validates in the same order as the save button (clinic, then name, then type); the first
	 * empty field shows a toast and nothing is sent. The trimmed values are also kept in fields,
	 * but only the name goes into the request.
	 */
	void updateProject(String projectId) {
		clinicName = clinicText.getText().toString().trim();
		projectName = nameEdit.getText().toString().trim();
		treatmentType = treatmentText.getText().toString().trim();
		if("".equals(clinicName)) {
			toastShort("请选择诊所", true);
		} else if("".equals(projectName)) {
			toastShort("请输入项目名称", true);
		} else if("".equals(treatmentType)) {
			toastShort("请选择诊疗类型", true);
		} else {
			new Thread(new SendTask(buildUpdateJson(projectId, projectName), "http://api.clinic.example/app/treatment/updateProgram", handler, baseCtx, 21, 20)).start();
			loading();
		}
	}

	@Override
	protected void onRestart() {
		// AppFlags.isVip works as a one-shot signal: when it is set, returning to this screen
		// reloads the list once and then clears it.
		if (AppFlags.isVip == true) {
			loadProjects();
			AppFlags.isVip = false;
		}
		super.onRestart();
	}
	@Override
	protected void onStop() {
		// Dismisses addClicDialog if it is still showing, so it does not stay attached once the
		// activity stops.
		if(addClicDialog != null && addClicDialog.isShowing()){
			addClicDialog.dismiss();
		}
		super.onStop();
	}
	
	
	/**
	 * Reuses the add-alert layout with its add-clinic and call buttons hidden, so it only informs.
	 * The chosen clinic stays selected whatever the user does.
	 */
	public final void showClinicMismatchDialog() {
		
		clinicWarningDialog = new Dialog(this, R.style.Dialog);

		View warningView = View.inflate(this, R.layout.dialog_add_alert,
				null);

		clinicWarningDialog.addContentView(warningView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		// 信息展示
		TextView warningTip = (TextView) warningView
				.findViewById(R.id.v_tip_msg);
		// For example, a chosen clinic "B" and an appointment clinic "A" produce a message naming
		// both and asking the user to confirm creating the project at "B".
		warningTip.setText("您选择的诊所  '"
				+ clinicText.getText().toString()
				+ "' 与预约记录中的诊所 ' "
				+ appointmentClinicName + "' 不同，请确认是否在新选诊所创建诊疗项目");
		View argreeButton = warningView.findViewById(R.id.v_argree_button);
		argreeButton.setBackgroundResource(R.drawable.shape_menu_radio_bg_false);
		
		// 隐藏添加诊所和通话按钮
		TextView addClicButton = (TextView) warningView
				.findViewById(R.id.btn_add_clic);
		addClicButton.setVisibility(View.GONE);
		TextView tvCallBtn = (TextView) warningView
				.findViewById(R.id.v_call_button);
		tvCallBtn.setVisibility(View.GONE);
		TextView textView = (TextView) warningView
				.findViewById(R.id.v_dialog_title);
		textView.setText("提示");
		
		clinicWarningDialog.setCanceledOnTouchOutside(true);
		clinicWarningDialog.show();
	}

	/**
	 * modifable true opens an empty create form, as add_project does with all nulls. False opens
	 * an edit form prefilled from the arguments, whose save button goes to
	 * CureProjectClickListener with newTid.
	 */
	public final void showProjectDialog(boolean modifable, String newName, String newType, String cateId, String newClinic , String newTid) {
		// Any earlier form is cancelled and dropped, so the view fields always point at the newest
		// form.
		if(projectDialog != null) {
			projectDialog.cancel();
			projectDialog = null;
		}
		dialogShowing = true;
		projectDialog = new Dialog(CureProjectAct.this, R.style.SimpleDialog);
		projectDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				// cancel() of a replaced dialog reports here only after the new one is shown.
				if (d == projectDialog) {
					dialogShowing = false;
				}
			}
		});
		
		View dialogView = View.inflate(CureProjectAct.this, R.layout.fill_project_dialog, null);
		
		final EditText nameEditText = (EditText) dialogView.findViewById(R.id.et_project_name);
		nameEdit = nameEditText;
		String currentName = nameEditText.getText().toString();
		// The text is read from the freshly inflated view, before edit mode fills in a name.
		int count = currentName.trim().length();
		nameEditText.setSelection(count);   //将光标放在文字的最后面
		
		clinicText = (TextView) dialogView.findViewById(R.id.fill_project_clinic);
		treatmentText = (TextView) dialogView.findViewById(R.id.fill_project_type);
		treatmentText.setOnClickListener(this);
		View cancelButton = dialogView.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(this);
			
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		projectDialog.addContentView(dialogView, lp);
		if(modifable) {
			// With no list loaded yet, the clinic text stays empty until the fetch answers. With a
			// non-empty list, the first clinic is preselected and flagged for the mismatch check.
			if(clinics == null) {
				loadClinics();
			} else {
				if(clinics.size() > 0) {
					clinicText.setText(clinics.get(0).name);
					clinicId = clinics.get(0).id;
					clinicAutoSelected = true;
				}
			}
			View saveButton = dialogView.findViewById(R.id.btn_save);
			saveButton.setOnClickListener(this);
			
			clinicText.setOnClickListener(this);
			if(treatmentTypes.size() > 0) {
				treatmentText.setText(treatmentTypes.get(0).name);
				categoryId = treatmentTypes.get(0).id;
			}
		} else {
			// In edit mode the clinic cannot be changed, and categoryId is overwritten with the
			// project's own category.
			clinicText.setEnabled(false);
			treatmentText.setText(newType);
			categoryId = cateId;
			nameEditText.setText(newName == null ? "" : newName);
			clinicText.setText(newClinic);
			TextView titleText = (TextView) dialogView.findViewById(R.id.title_project);
				titleText.setText("修改诊疗项目");
			View saveButton = dialogView.findViewById(R.id.btn_save);
			saveButton.setOnClickListener(new CureProjectClickListener(this, newTid));
		}
		
		projectDialog.show();
		// Runs after show() so the warning opens above the form. It warns only if the appointment
		// clinic name is non-empty and not the literal "null", the appointment clinic id is
		// non-empty, and the name differs from the trimmed first clinic name. For example,
		// appointment "A" and first clinic "B " compare "A" with "B", and the warning is shown.
		if(clinicAutoSelected) {
			// 自动选中的诊所与预约记录中的诊所不同时提示
			if(appointmentClinicName != null && !"".equals(appointmentClinicName) && !"null".equals(appointmentClinicName) ){
				if(appointmentClinicId != null && !"".equals(appointmentClinicId) && !(appointmentClinicName.equals(clinics.get(0).name.trim()))){
					showClinicMismatchDialog();
				}
			}
			clinicAutoSelected = false;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.add_project:
			if(!dialogShowing) {
				showProjectDialog(true, null, null, null, null, null);
			}
			break;
		case R.id.btn_save:
			// This local shadows the clinicName field; unlike updateProject, the create path
			// leaves the fields untouched.
			String clinicName = clinicText.getText().toString().trim();
			String newName = nameEdit.getText().toString().trim();
			String type = treatmentText.getText().toString().trim();
			if("".equals(clinicName)) {
				toastShort("请选择诊所", true);
			} else if("".equals(newName)) {
				toastShort("请输入项目名称", true);
			} else if("".equals(type)) {
				toastShort("请选择诊疗类型", true);
			}
			else {
				// Create uses codes 11 and 10, update 21/20, close 31/30 and the clinic list
				// 111/110.
				new Thread(new SendTask(buildCreateJson(newName), "http://api.clinic.example/app/treatment/addProgram", handler, baseCtx, 11, 10)).start();
				loading();
			}
			break;
		case R.id.btn_refresh:
			loadProjects();
			break;
		case R.id.btn_cancel:
			// dismiss() does not fire the OnCancelListener, so the flag is cleared here by hand.
			projectDialog.dismiss();
			dialogShowing = false;
			break;
		case R.id.fill_project_clinic:
			// Three cases: a loaded, non-empty list opens the picker popup; no clinics closes the
			// form and offers clinic management; a loaded but empty list triggers a new fetch.
			if(!noClinics&&clinics.size(  )>0) {
				View cview = View.inflate(this, R.layout.simple_list, null);
				ListView listView = (ListView) cview.findViewById(R.id.v_listView);
					listView.setOnItemClickListener(new CureProjectItemClickListener(this));
					listView.setAdapter(clinicAdapter);
				// The popup is as wide as the clinic field and focusable, and opens 2 px below it.
				clinicPopup = new PopupWindow(cview, clinicText.getWidth() - 0, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				clinicPopup.setOutsideTouchable(false);
				clinicPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
				clinicPopup.showAsDropDown(clinicText, 0, 2);
			}else if(noClinics){
				projectDialog.dismiss();
				dialogShowing = false;
				show2ClicManageDialog(this, this,noClinicMessage);
			}
			else{
				loadClinics();
			}
			break;
		case R.id.fill_project_type:
			View view = View.inflate(this, R.layout.simple_list, null);
			ListView listView = (ListView) view.findViewById(R.id.v_listView);
				// A new adapter is built from treatmentTypes on each tap, so the popup shows the
				// list as it stands at that moment.
				treatmentAdapter = new SimpleTextAdapter(treatmentTypes);
				listView.setAdapter(treatmentAdapter);
			treatmentPopup = new PopupWindow(view, treatmentText.getWidth() - 0, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				treatmentPopup.setOutsideTouchable(false);
				treatmentPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
				treatmentPopup.showAsDropDown(treatmentText, 0, 2);
				listView.setOnItemClickListener(new CureProjectDialogItemClickListener(this));
			break;
		case R.id.btn_add_clic:
			// Opens clinic management with request code 555.
			startActivityForResult(new Intent(CureProjectAct.this,
					ClicManageAct.class), 555);
			break;	
		default:
			
			break;
		}
	}
	
}
