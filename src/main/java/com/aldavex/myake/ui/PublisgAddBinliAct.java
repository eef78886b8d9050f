/*
 * Runs a form for adding a treatment case or, when the intent's "flag" extra is 1, editing an
 * existing one whose values arrive as intent extras. Tooth position, treatment time, categories,
 * cost, remark and up to nine images are held in shared state: the static SelectedImages list for
 * pictures and categoryBundle for categories, filled by showCategories or by the category picker's
 * result. Submitting validates the form and sends local images through the inherited uplodClient.
 * When result reports step 1, submitCase merges already-uploaded paths with the response and posts
 * buildCaseJson on a background SendTask. saveDraft and restoreDraft carry the form through
 * AppPrefsStore, tied to the patient uid, when the activity is recreated.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.BingliTypeBackBean;
import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.AppPrefsStore;
import com.aldavex.utils.DateTimePicker;
import com.aldavex.utils.NoScrollGridView;
import com.aldavex.utils.NullSafeStrings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PublisgAddBinliAct extends BaseActivity implements TextWatcher, OnClickListener {

	/**
	 * Set when a submission starts, so a second tap on submit does nothing; result clears it again
	 * when its step is not 1.
	 */
	boolean submitting = false;
	EditText calMoneyEdit;
	EditText remarkEdit;
	
	BinliImageGridAdapter imageAdapter;
	
	/**
	 * Read from the "flag" extra with -1 as default; 1 selects edit behaviour (update endpoint,
	 * med_id in the JSON, prefilled fields), and any other value adds a new case.
	 */
	private int mode;
	List<CateArrWaiEntity> categoryList;
	private Button submitButton;

	private LinearLayout categoryContainer;

	/**
	 * Holds the chosen categories as BingliTypeBackBean entries under keys "data1" to "dataN";
	 * readers loop i from 0 to size()-1, so the keys must stay numbered without gaps.
	 */
	private Bundle categoryBundle;

	TextView toothText;
	TextView treatmentTimeText;
	@Override
	public int getLayoutId() {
		return R.layout.activity_publish_binli_layout_add;
	}

	/**
	 * Image paths for the upload; on submit, paths beginning with ".." are removed before the rest
	 * go to uplodClient.
	 */
	private List<String> imagePaths = new ArrayList<String>();
	private String imgs;
	private String patientName;
	private String ccName;
	private String calMoney;
	private String recMoney;
	private String toothPosId;
	private String reservationId;
	private String parentCategoryId;
	/**
	 * Replaced in onCreate with the current time formatted as yyyy-MM-dd HH:mm, which also seeds
	 * the date picker.
	 */
	private String currentDate = "2015-1-01 00:00";

	private String medicalId;
	private String treatmentTime;
	private String remark;
	private String categoryStr;
	private String categoryId;
	private String toothBitmap;
	private String smallImgs;
	/**
	 * Comma-terminated list of images whose paths start with "..", built on submit and prefixed to
	 * the upload response in submitCase.
	 */
	private String uploadedImagePaths;
	/**
	 * Final comma-separated image list sent as "imgs".
	 */
	private String imageUploadResult;
	private String uid;
	private String cCalMoney;
	private String cRecMoney;

	/**
	 * Rebuilds the image list of a case being edited: entry i pairs smallImagePaths[i] with
	 * netImagePaths[i], so netImagePaths needs at least as many entries; onCreate sets both arrays
	 * before calling this.
	 */
	private void loadSavedImages(){
		if(!"".equals(smallImgs)&&smallImgs!=null){
			for (int i = 0; i < smallImagePaths.length; i++) {
				ImageItem addItem = new ImageItem();
				addItem.smallImagePath=smallImagePaths[i];
				addItem.setImagePath(netImagePaths[i]);
				addItem.isNetImage=true;
				addItem.setBitmap(null);
				// Caps the list at nine: when it is full, the last entry is dropped so the new one
				// takes its place.
				if (SelectedImages.getImages().size() >= 9) {
					SelectedImages.getImages().remove(SelectedImages.getImages().size() - 1);
				}
				SelectedImages.getImages().add(addItem);
			}
		}
		
	}

	/**
	 * 保存病例
	 */
	private void submitCase(String response) {
		String url = "";
		if(mode==1){
			url = "https://app.example/app/Treatment/updateCase";
		}else{
			//如果不是子项目，则新增病例，增加子项目
			url="https://app.example/app/treatment/addCase";
		}
		// Merges paths. With "../a.jpg" and "/sd/b.jpg" selected, uploadedImagePaths is
		// "../a.jpg,"; a response "b2.jpg" gives "../a.jpg,b2.jpg", while an empty response trims
		// the comma to "../a.jpg". With no images at all, both parts are empty and "" is sent.
		imageUploadResult=NullSafeStrings.nullToEmpty(response);
		if("".equals(imageUploadResult)&&uploadedImagePaths!=null&&uploadedImagePaths.endsWith(",")){
			imageUploadResult=uploadedImagePaths.substring(0, uploadedImagePaths.length()-1);
		}else{
			imageUploadResult=uploadedImagePaths+imageUploadResult;
		}
			
		JSONObject json = buildCaseJson();
		
		// Runs the request on its own thread; its outcome goes to uploadHandler.
		SendTask req = new SendTask(json, url, uploadHandler, baseCtx, 1111, 1000);
		new Thread(req).start();
	}
	
	/**
	 * Handler built around this activity and given to SendTask to receive the save response.
	 */
	final Handler uploadHandler = new PublishBinliHandler(this);
	
	private ImageView headImage;
	private String headUrl;
	private TextView nicknameText;
	private TextView ageText;
	private TextView sexText;
	private String nickname;
	private String age;
	private String sex;
	
	private void confirmExit() {
		exitDialog = AppHelper.createConfirmDialog(this, "退出病例编辑", "是否退出正在编辑的病例?.", "退出", "取消", new BinliCancelClickListener(this), new BinliDismissClickListener(this));
		exitDialog.show();
	}
	
	private NoScrollGridView photoGrid;
	private TextView categoryPickerView;
	String placeholderText = "";
	Dialog exitDialog;
	@Override
	public void onBackPressed() {
		// The first back press only opens the confirmation dialog; default back handling runs only
		// while that dialog is showing.
		if(exitDialog!=null&&exitDialog.isShowing()) {
			super.onBackPressed();
		} else {
			confirmExit();
		}
	}

	/**
	 * Thumbnail and full image paths of a case being edited, split from the "imgs_s" and "imgs"
	 * extras.
	 */
	private String[] smallImagePaths;
	private String[] netImagePaths;

	/**
	 * Stores the current form contents as a draft so it can be restored after the activity is recreated.
	 */
	void saveDraft() {
		try {
			AppPrefsStore aps = AppPrefsStore.getInstance();
			aps.setBackup(true);
			aps.setBill(calMoneyEdit.getText().toString());
			aps.setYaPos(toothText.getText().toString());
			aps.setPhotoPath(SelectedImages.getPhotoPath());
			// Thumbnails are joined as "a,b," and a missing one is written as "null", so positions
			// stay aligned with the photo paths; restoreDraft's split drops the trailing empty
			// entry.
			String smallPaths;
			if (SelectedImages.getImages() != null) {
				smallPaths = "";
				for (ImageItem item : SelectedImages.getImages()) {
					if (item.smallImagePath == null) {
						item.smallImagePath = "null";
					}
					smallPaths = smallPaths + item.smallImagePath + ",";
				}
			} else {
				smallPaths = "";
			}
			aps.setSmallPhotoPath(smallPaths);
			aps.setTreatTime(treatmentTimeText.getText().toString());
			aps.setRemark(remarkEdit.getText().toString());
			// restoreDraft compares this uid, so a draft is only applied for the same patient.
			aps.setMuid(uid);
			// Categories are saved in the same comma form that showCategories parses back.
			String[] catTemp = collectCategories();
			aps.setCategoryStr(catTemp[0]);
			aps.setCategoryId(catTemp[1]);
			aps.saveToPrefs(baseCtx);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns true only when a draft for this uid was applied; the stored prefs are cleared then,
	 * but kept if applying threw.
	 */
	private boolean restoreDraft(){
		boolean restored=false;
		AppPrefsStore aps = AppPrefsStore.getInstance();
		aps.loadFromPrefs(baseCtx);
		if(aps.isBackup()&&aps.getMuid().equals(uid)){
			try {
				
				if(aps.getBill()!=null&&!"".equals(aps.getBill())){
					calMoneyEdit.setText(aps.getBill());
				}
				if(aps.getTreatTime()!=null&&!"".equals(aps.getTreatTime())){
					treatmentTimeText.setText(aps.getTreatTime());
				}
				if(aps.getRemark()!=null&&!"".equals(aps.getRemark())){
					remarkEdit.setText(aps.getRemark());
				}
				if(aps.getYaPos()!=null&&!"".equals(aps.getYaPos())){
					toothText.setText(aps.getYaPos());	
				}
				// Categories are rebuilt from scratch: the bundle is dropped and the labels
				// removed first, because showCategories adds to whatever is already there.
				if(aps.getCategoryStr()!=null&&!"".equals(aps.getCategoryStr())&&aps.getCategoryId()!=null&&!"".equals(aps.getCategoryId())){
					categoryBundle = null;
					categoryContainer.removeAllViews();
					showCategories(aps.getCategoryStr(), aps.getCategoryId());
				}
				
				// A path starting with ".." counts as already uploaded and takes the thumbnail at
				// the same index; other paths are local files and keep only their path.
				SelectedImages.getImages().clear();
				String[] netImgs = aps.getPhotoPath().split(",");
				String[] smallImgs = aps.getSmallPhotoPath().split(",");
				for (int i = 0; i < netImgs.length; i++) {
					String itemPath = netImgs[i];
					ImageItem addItem = new ImageItem();
					addItem.isNetImage=itemPath.startsWith("..");
					addItem.setImagePath(itemPath);
					if(addItem.isNetImage){
						addItem.setBitmap(null);
						addItem.smallImagePath=smallImgs[i];
					}
					if (SelectedImages.getImages().size() >= 9) {
						SelectedImages.getImages().remove(SelectedImages.getImages().size() - 1);
					}
					SelectedImages.getImages().add(addItem);
				}
				restored=true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			aps.clearPrefs(baseCtx);
		}
		return restored;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		imageAdapter = new BinliImageGridAdapter(this);
		// The image list is static, so it is emptied to start without pictures left from an
		// earlier screen.
		SelectedImages.getImages().clear();
		
		mode = this.getIntent().getIntExtra("flag", -1);
		currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		
		uid = getIntent().getStringExtra("tag_uid");
		headUrl = getIntent().getStringExtra("PublishYuYueAct_head");
		nickname = getIntent().getStringExtra("PublishYuYueAct_mnick");
		reservationId = getIntent().getStringExtra("PublishYuYueAct_yy_id");
		toothPosId = getIntent().getStringExtra("PublishYuYueAct_tpid");
		sex = getIntent().getStringExtra("PublishYuYueAct_sex");
		age = getIntent().getStringExtra("PublishYuYueAct_age");
		patientName = getIntent().getStringExtra("p_name");
		ccName = getIntent().getStringExtra("cc_name");
		calMoney = getIntent().getStringExtra("cal_money");
		recMoney = getIntent().getStringExtra("rec_money");
		parentCategoryId = getIntent().getStringExtra("p_category_id");
		imgs=getIntent().getStringExtra("imgs");
		remark=getIntent().getStringExtra("remark");
		treatmentTime=getIntent().getStringExtra("treatment_time");
		
		treatmentTime=NullSafeStrings.nullToEmpty(treatmentTime);
		remark=NullSafeStrings.nullToEmpty(remark);
		categoryStr=getIntent().getStringExtra("category_str");
		categoryId=getIntent().getStringExtra("category_id");
		toothBitmap=getIntent().getStringExtra("tooth_bitmap");
		smallImgs=getIntent().getStringExtra("imgs_s");
		medicalId = getIntent().getStringExtra("id");
		
		patientName = NullSafeStrings.nullToEmpty(patientName);
		ccName = NullSafeStrings.nullToEmpty(ccName);
		
		// A missing amount, or the literal text "null", is shown as "0.0".
		calMoney = this.getIntent().getStringExtra("cal_money");
		if(calMoney==null||"null".equals(calMoney)) {
			calMoney = "0.0";
		}
		recMoney = this.getIntent().getStringExtra("rec_money");
		if(recMoney==null||"null".equals(recMoney)) {
			recMoney = "0.0";
		}
		cCalMoney = this.getIntent().getStringExtra("c_cal_money");
		if(cCalMoney==null||"null".equals(cCalMoney)) {
			cCalMoney = "0.0";
		}
		cRecMoney = this.getIntent().getStringExtra("c_rec_money");
		if(cRecMoney==null||"null".equals(cRecMoney)) {
			cRecMoney = "0.0";
		}
		
		setTitleMSG("新增病历");
		setLeftDarw(R.drawable.back_icon);
		
		photoGrid = (NoScrollGridView) findViewById(R.id.photo_gallery);
		categoryPickerView = (TextView) findViewById(R.id.categoryPicker);
		submitButton = (Button) findViewById(R.id.alert_submit_btn);
		submitButton.setOnClickListener(this);
		
		categoryContainer=(LinearLayout) findViewById(R.id.category_view_container);
		
		categoryPickerView.setOnClickListener(this);
		
		photoGrid.setAdapter(imageAdapter);

		toothText = (TextView) findViewById(R.id.alert_tooth_pos);
		treatmentTimeText = (TextView) findViewById(R.id.alert_treatment_time);
		treatmentTimeText.setOnClickListener(this);
		calMoneyEdit = (EditText) findViewById(R.id.alert_remark_total_cost);
		calMoneyEdit.addTextChangedListener(this);
		remarkEdit = (EditText) findViewById(R.id.alert_remark_body_edit);
		
		headImage = (ImageView)findViewById(R.id.customer_img_id);
		
		nicknameText = (TextView)findViewById(R.id.customer_id_nick);
		ageText = (TextView)findViewById(R.id.customer_id_age);
		sexText = (TextView)findViewById(R.id.customer_id_sex);
		
		((TextView)findViewById(R.id.befor_attend_info)).setText("" + patientName);
		((TextView)findViewById(R.id.binli_cc_name_id)).setText("" + ccName);
		((TextView)findViewById(R.id.binli_cc_cal_money)).setText("" + calMoney);
		((TextView)findViewById(R.id.binli_cc_rec_money)).setText("" + recMoney);
		
		View ccParent = findViewById(R.id.subcase_contracted_status_id);
		
		// The contract block is shown when no user info is loaded or the user is "CONTRACTED", and
		// hidden otherwise.
		if(MyGloble.getInstance().getUserInfo() != null) {
			if(MyGloble.getInstance().getUserInfo().getIsContracted().equals("CONTRACTED")) {
				ccParent.setVisibility(View.VISIBLE);
			} else {
				ccParent.setVisibility(View.GONE);
			}
		} else {
			ccParent.setVisibility(View.VISIBLE);
		}
		
		nicknameText.setText(""+nickname);
		ageText.setText(""+age);
		sexText.setText(""+sex);
		// Without a treatment time, the current minute plus ":00" is shown, so the time check on
		// submit passes by default.
		if("".equals(treatmentTime)){
			treatmentTime=currentDate+":00";
		}
		treatmentTimeText.setText(""+treatmentTime);
		if(headUrl!=null&&!"".equals(headUrl)){
			AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx, headUrl), R.drawable.default_head,  headImage);
		}
		photoGrid.setOnItemClickListener(new BinliGalleryItemClickListener(this));
		toothText.setOnClickListener(new BinliPosSelectClickListener(this)	);
		boolean hasRestored=false;
		// A draft is only looked for when the activity is being recreated; in edit mode a restored
		// draft takes precedence over the intent values below.
		if(savedInstanceState!=null) {
			hasRestored = restoreDraft();
		}
		
		if(mode==1){
			setTitleMSG("子项目详细");
			submitButton.setText("提交修改");
			if(!hasRestored){
				// Edit mode needs both the "imgs_s" and "imgs" extras present for these splits.
				smallImagePaths = smallImgs.split(",");
				netImagePaths = imgs.split(",");
				showCategories(categoryStr,categoryId);
				
				toothText.setText(toothBitmap);
				calMoneyEdit.setText("" + cCalMoney);
				remarkEdit.setText("" + remark);
				loadSavedImages();
			}
		}
	}
	
	/**
	 * Adds one label and one bundle entry per comma entry of categoryStr, keyed from "data1"
	 * upward. The bundle is created even for empty input, and it then stays empty, so submit still
	 * asks for a category.
	 */
	private void showCategories(String categoryStr,String categoryId){
		if(categoryBundle==null){
			categoryBundle = new Bundle();
		}
		if(categoryStr == null || "".equals(categoryStr) || categoryId == null || "".equals(categoryId)) {
			return;
		}
		String[] catArr = categoryStr.split(",");
		String[] catIds = categoryId.split(",");
		for (int i = 0; i < catArr.length; i ++) {
			BingliTypeBackBean category = new BingliTypeBackBean();
			String str = catArr[i];
			String ids = catIds[i];
			View textViewTemp = View.inflate(PublisgAddBinliAct.this, R.layout.category_view_item, null);
			((TextView)textViewTemp.findViewById(R.id.category_text)).setText(str);
			categoryContainer.addView(textViewTemp);
			// "Parent-Child" with ids "3-7" gives parentId 3 and id 7. A name without a dash gets
			// an empty type; its ids split the same way when dashed ("5-5" as saved), else the
			// same id serves for both. categoryId needs at least as many comma entries as
			// categoryStr.
			if(str.contains("-")) {
				category.category_str=str;
				category.parentName=str.split("-")[0];
				category.type=str.split("-")[1];
				category.parentId=ids.split("-")[0];
				category.id=ids.split("-")[1];
			} else {
				category.category_str=str;
				category.parentName=str;
				category.type="";
				category.parentId=ids.split("-")[0];
				category.id=ids.contains("-") ? ids.split("-")[1] : ids;
			}
			categoryBundle.putSerializable("data"+(i+1), category);
		}
	}

	@Override
	public void result(int step, String response) {
		if (step == 1) {
			submitCase(response);
		} else {
			 submitting = false;
			 hideProgress();
			toastShort("图片上传失败,请重新提交.", true);
		}
	}

	@Override
	public void confRsult(Message msg) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_submit_btn:
			if(!submitting) {
				// Tooth position, treatment time and category are required, checked in that order;
				// the first missing one shows a message and stops.
				String ya = toothText.getText().toString();
				
				String bill = calMoneyEdit.getText().toString();
				String tt = treatmentTimeText.getText().toString().trim();
				if("".equals(ya)){
					toastShort("请选择牙位", true);
					return;
				}
				if("".equals(tt)){
					toastShort("请选择治疗时间", true);
					return;
				}
				if(categoryBundle==null||categoryBundle.size()<=0){
					toastShort("请选择治疗类型", true);
					return;
				}
				// Checks the typed amount: "12.", "-" and "-.5" fail, while "-3" and "12.5" pass.
				// An empty or failing amount is replaced by "0", and buildCaseJson later reads
				// that value from the field.
				boolean canNotBeZeroBill = !"".equals(bill) && bill.startsWith("-") ? (bill.length() >= 2 && !bill.substring(1).startsWith(".") ? bill.endsWith(".") ? false : true : false) : (bill.endsWith(".") ? false : true);
				if("".equals(bill) || !canNotBeZeroBill){
					calMoneyEdit.setText("0");
				}
				// Reset before either branch, so submitCase never mixes in paths from an earlier
				// attempt.
				uploadedImagePaths = "";
				if (SelectedImages.getImages().size() == 0) {
					submitCase("");
				} else {
					imagePaths = getImagePath();
					// Paths starting with ".." move into uploadedImagePaths; i is stepped back
					// after each removal so the element that shifts into slot i is not skipped.
					for (int i = 0; i < imagePaths.size(); i++) {
						if(imagePaths.get(i).startsWith("..")) {
							uploadedImagePaths = uploadedImagePaths + imagePaths.get(i) + ",";
							imagePaths.remove(i);
							i --;
						}
					}
					uplodClient.uploadImagesAndDelete(imagePaths, MyGloble.getMobileBaseUrl(baseCtx) + "upload_js.php", false);
				}
				submitting = true;
				loading(false);
			}
			break;
		case R.id.categoryPicker:
			// Opens the category picker with the current selection and parent category; its answer
			// returns as request 1111 in onActivityResult.
			Intent bingliTypeIntent = new Intent(this, BingLiTypeAct.class);
			if(categoryBundle!=null){
				bingliTypeIntent.putExtra("preData", categoryBundle);
			}
			bingliTypeIntent.putExtra("p_category_id", parentCategoryId);
			this.startActivityForResult(bingliTypeIntent,1111);
			break;
		case R.id.alert_treatment_time:
			new DateTimePicker(this, currentDate).show2(treatmentTimeText);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the grid from the shared image list, which other screens can change.
		imageAdapter.notifyDataSetChanged();
	}
	
	

	@Override
	public void onLeftClick() {
		confirmExit();
	}

	@Override
	public void onRightClick() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 424:
			// Camera result: an empty file is deleted and the path reset; otherwise the photo is
			// added with a bitmap from setPic, under the same nine-image cap.
			if (mCurrentPhotoPath != null && mCurrentPhotoPath != "") {
				File imgF = new File(mCurrentPhotoPath);
				if (imgF.exists()) {
					if(imgF.length() == 0) {
						imgF.delete();
						mCurrentPhotoPath = "";
					} else {
						ImageItem addItem = new ImageItem();
						addItem.setImagePath(mCurrentPhotoPath);
						
						addItem.setBitmap(setPic(photoGrid));
						if(SelectedImages.getImages().size() >= 9) {
							SelectedImages.getImages().remove(SelectedImages.getImages().size() - 1);
						}
						SelectedImages.getImages().add(addItem);
						imageAdapter.notifyDataSetChanged();
					}
				}
				SelectedImages.pickerOpen = false;
			}
			break;
		case 222:
			SelectedImages.pickerOpen = false;
			// Picker result: the image paths are reread and the grid refreshed from the shared
			// list.
			imagePaths = getImagePath();
			imageAdapter.notifyDataSetChanged();
			break;
		case 1111:
			// Category picker result 1000 replaces the whole selection with the returned "datas"
			// bundle and draws one label per entry.
			if(resultCode==1000){
				categoryContainer.removeAllViews();
				if(data!=null){
					categoryBundle=data.getBundleExtra("datas");
					for (int i = 0; i < categoryBundle.size(); i++) {
						View textViewTemp = View.inflate(PublisgAddBinliAct.this, R.layout.category_view_item, null);
						((TextView)textViewTemp.findViewById(R.id.category_text)).setText(((BingliTypeBackBean)categoryBundle.getSerializable("data"+(i+1))).category_str);
						categoryContainer.addView(textViewTemp);
					}
				}
			}
			break;
		case 54:
			// The tooth position chosen on the other screen arrives as "requ_ya".
			if(data!=null){
				String ya = data.getStringExtra("requ_ya");
				toothText.setText(ya);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Joins the bundle back into {names, ids}: entries "A-B" with ids 3,7 and "C" with ids 5,5
	 * give {"A-B,C", "3-7,5-5"}. Ids are always written as parent-child, so showCategories reads
	 * them back through its dashed branch. An empty or missing bundle gives two empty strings.
	 */
	final String[] collectCategories() {
		String categoryIdStr = "";
		String categoryStr = "";
		if(categoryBundle==null||categoryBundle.size()<=0){
			return new String[]{"",""};
		}
		for (int i = 0; i < categoryBundle.size(); i++) {
			BingliTypeBackBean bean = (BingliTypeBackBean) categoryBundle.getSerializable("data"+(i+1));
			categoryStr+=bean.category_str+",";
			categoryIdStr+=bean.parentId+"-"+bean.id+",";
		}
		categoryIdStr = categoryIdStr.substring(0, categoryIdStr.length()-1);
		categoryStr = categoryStr.substring(0, categoryStr.length()-1);
		return new String[]{categoryStr,categoryIdStr};
	}

	/**
	 * Reads the form at call time, so the amount reset on submit is what gets sent; med_id is
	 * included only in edit mode, and null is returned if any put throws.
	 */
	private JSONObject buildCaseJson() {
		JSONObject json = new JSONObject();
		try {
			if(mode==1){
				json.put("med_id", medicalId);
			}
			json.put("tpid", toothPosId);
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("muid", uid);
			String[] catTemp = collectCategories();
			json.put("category_str", catTemp[0]);
			json.put("category_id", catTemp[1]);
			json.put("tooth_bitmap", toothText.getText());
			
			json.put("imgs", imageUploadResult);
			json.put("remark", remarkEdit.getText());
			json.put("cal_money", calMoneyEdit.getText());
			json.put("yyid",  reservationId);
			json.put("treatment_time",  treatmentTimeText.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onDestroy() {
		// Clears the static image list and any stored draft when the activity is destroyed;
		// outside edit mode it also sets AppFlags.isVip.
		SelectedImages.getImages().clear();
		AppPrefsStore.getInstance().clearPrefs(baseCtx);
		if(mode != 1) {
			AppFlags.isVip=true;
		}
		super.onDestroy();
	}
}
