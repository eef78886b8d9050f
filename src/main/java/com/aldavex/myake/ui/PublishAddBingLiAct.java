/*
 * Runs the screen for adding a medical record (titled 新增病历) for one patient. It reads the patient
 * id, avatar, nickname, appointment id and date from the launching Intent, fills the header views,
 * and attaches click listeners for the category text, the position text, the label grid, the image
 * gallery and the submit button. Camera photos come back through onActivityResult and are appended
 * to the static SelectedImages list, which is capped at nine. When result later reports a
 * successful image upload, it stores the joined image string and posts the record from buildJson
 * on a background thread through SendTask, with replies going to handler. The category list is
 * fetched in the background when fewer than two entries are cached.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.adapter.StringArrayAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.dialog.JobPickerDialog;
import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.net.WeiboTypeTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.AppPrefsStore;
import com.aldavex.utils.NoScrollGridView;
import com.aldavex.utils.PhotoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("InflateParams") 
public class PublishAddBingLiAct extends BaseActivity{
	private TextView submitBtn;
	private TextView nickText;
	private TextView dateText;
	private EditText detailEdit;
	private String uid = "";
	private ImageView headImage;
	private String headUrl = "";
	private String nick ="";
	private String yyId = "";
	private NoScrollGridView cateGrid;
	List<CateArrWaiEntity> cateList;
	PublishImageGridAdapter imageAdapter;
	EditText titleEdit;
	TextView cateText;
	EditText moneyEdit;
	EditText remarkEdit;
	StringArrayAdapter imageGridAdapter;
	private String[] imageLabels;
	private NoScrollGridView imageGrid;
	/**
	 * These start as "0" and empty. buildJson sends all four exactly as they are held when the
	 * record is posted.
	 */
	String type1 = "0", type2 = "0", type1Str = "", type2Str = "";
	TextView yaPosText;
	
	@Override
	public void confRsult(Message arg0) {
		
	}
	
	@Override
	public int getLayoutId() {
		LayoutInflater.from(baseCtx).inflate(R.layout.pub_add_bingli_act, null);
		return R.layout.pub_add_bingli_act;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		
		switch(requestCode){
			// A photo written to mCurrentPhotoPath is kept only when the file exists and is
			// non-empty. A zero-byte file is deleted and the path is reset, so nothing is added.
			case 424:
				if(mCurrentPhotoPath != null && mCurrentPhotoPath != ""){
					File file = new File(mCurrentPhotoPath);
					if(file.exists()){
						long size = file.length();
						if(size == 0){
							file.delete();
							mCurrentPhotoPath = "";
						}else {
							ImageItem item = new ImageItem();
							item.setImagePath(mCurrentPhotoPath);
							// Holds the list at nine. At size 9, the item at index 8 is removed
							// before the add, so the size stays 9 and a tenth photo replaces the
							// ninth.
							if(SelectedImages.getImages().size() >= 9){
								SelectedImages.getImages().remove(SelectedImages.getImages().size()-1);
							}
							SelectedImages.getImages().add(item);
							imageAdapter.notifyDataSetChanged();
						}
					}
					
					// pickerOpen is reset only when a path was set, because this line sits inside
					// the path check.
					SelectedImages.pickerOpen = false;
				}
				break;
			// The chosen position text arrives in the "requ_ya" extra. It is shown in yaPosText,
			// and buildJson later reads it from there as ya_pos.
			case 54:
				if(data != null){
					String name = data.getStringExtra("requ_ya");
					yaPosText.setText(name);
					Log.v("com.aldavex.myake.ui.PublishAddBingLiAct", "牙位图 = " + yaPosText.getText().toString());
				}
			    break;
			// This runs regardless of resultCode and replaces imagePathList with whatever the base
			// class's getImagePath returns.
			case 222:
				SelectedImages.pickerOpen = false;
				imagePathList = this.getImagePath();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		// Any of these extras may be absent. headUrl and nick are null-checked below, but uid goes
		// unchanged into buildJson as muid.
		uid = getIntent().getStringExtra("tag_uid");
		
		headUrl = getIntent().getStringExtra("PublishYuYueAct_head");
		nick = getIntent().getStringExtra("PublishYuYueAct_mnick");
		
		yyId = getIntent().getStringExtra("PublishYuYueAct_yy_id");
		String timeDate = getIntent().getStringExtra("yuyue_time");
		setTitleMSG("新增病历");
		setLeftDarw(R.drawable.title_back);
		
		cateGrid = (NoScrollGridView) findViewById(R.id.gallery_include);
		
		imageLabels = AppHelper.getResourceArray(baseCtx);
		imageGrid = (NoScrollGridView) findViewById(R.id.publish_bingli_img);
		remarkEdit = (EditText) findViewById(R.id.bl_pub_remark);
		
		moneyEdit = (EditText) findViewById(R.id.pub_bingli_money);
		detailEdit = (EditText) findViewById(R.id.bl_pub_detail);
		titleEdit = (EditText) findViewById(R.id.bl_zz_text);
		
		cateText = (TextView) findViewById(R.id.bl_tvcate_txt);
		nickText = (TextView) findViewById(R.id.bl_pub_nick);
		dateText = (TextView) findViewById(R.id.bl_pub_date);
		headImage = (ImageView) findViewById(R.id.bl_pub_head);
		yaPosText = (TextView) findViewById(R.id.bl_xz_text);
		
		submitBtn = (TextView ) findViewById(R.id.bl_pub_bingli);
		
		imageGridAdapter = new StringArrayAdapter(baseCtx, imageLabels);
		imageGrid.setAdapter(imageGridAdapter);
		
		imageAdapter = new PublishImageGridAdapter(this);
		cateGrid.setAdapter(imageAdapter);
		
			
		if(headUrl != null && !"".equals(headUrl))
			AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx, headUrl), R.drawable.default_header, headImage);
		
		// nick is compared with the literal text "null" as well as with null. In both cases the
		// view is blanked.
		if(nick != null && !"null".equals(nick)){
			nickText.setText(nick);
		}else{
			nickText.setText("");
		}
		
		// With no date passed in, today's date in yyyy-MM-dd form is shown instead.
		if(timeDate == null || "".equals(timeDate)){
			Date date = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			timeDate = formatter.format(date);
		}
		dateText.setText(timeDate);
		
		cateList = this.getZhiLiaoCateList();
		// A cached list with fewer than two entries counts as missing. loading() shows progress
		// while WeiboTypeTask fetches on its own thread.
		if(cateList == null || cateList.size() < 2){
			this.loading();
			 // handler is a field initializer, so it already exists when onCreate runs, even
			 // though it is declared further down.
			 new Thread(new WeiboTypeTask(baseCtx,handler,false)).start();
		}
		cateText.setOnClickListener(new PublishActionClickListener(this));
		yaPosText.setOnClickListener(new PublishPosSelectClickListener(this));
		imageGrid.setOnItemClickListener(new PublishSymptomItemClickListener(this));
		cateGrid.setOnItemClickListener(new PublishGalleryItemClickListener(this));
		submitBtn.setOnClickListener(new PublishValidateClickListener(this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断返回键
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// The back key always opens this confirmation and consumes the event. Leaving the
			// screen is up to PublishConfirmExitListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您正在编辑病历，确定要退出吗?");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new PublishConfirmExitListener(this));
			
			builder.setNegativeButton("取消",new PublishDismissDialogListener(this));
			builder.create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Redraws the gallery grid whenever the activity returns to the foreground.
		imageAdapter.notifyDataSetChanged();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onRightClick() {
		
	}

	@Override
	public void onLeftClick() {
		// SelectedImages is reached through static calls, so its contents outlive this activity.
		// It is cleared here together with temp photos and stored prefs before finishing.
		SelectedImages.getImages().clear();
		PhotoUtils.clearTemp();
		AppPrefsStore.getInstance().clearPrefs(baseCtx);
		finish();
	}
    
    final Handler handler = new PublishBingLiHandler(this);
    int type1Index = 0, type2Index = 0;
    List<String> imagePathList = new ArrayList<String>();
    
    /**
     * Sends yyid when an appointment id was passed in, and otherwise sets newyyrecd to 1. If any
     * put throws, the method returns null.
     */
    private JSONObject buildJson(){
		JSONObject json = new JSONObject();
		try{
			json.put("muid", uid);
			
			if(yyId != null && !"".equals(yyId)){
				json.put("yyid", yyId);
			}else{
				json.put("newyyrecd", 1);
			}
			json.put("duid", MyGloble.getInstance().getUserInfo().getId());
			json.put("dname", MyGloble.getInstance().getUserInfo().getNickName());
			json.put("title", titleEdit.getText().toString());
			json.put("type1", type1);
			json.put("type2", type2);
			json.put("type1_str", type1Str);
			json.put("type2_str", type2Str);
			json.put("ya_pos", yaPosText.getText().toString());
			// imagesJoined is only filled in by result, which assigns it immediately before
			// calling this method.
			json.put("imgs", imagesJoined);
			
			json.put("money", moneyEdit.getText().toString());
			json.put("remark", remarkEdit.getText().toString());
			json.put("detail", detailEdit.getText().toString());
		}catch(Exception e){json = null;}
		
		
		return json;
	}
    
    private String imagesJoined = "";
    
    @Override 
	public void result(int type, String obj){
		if(type == 1){
			this.imagesJoined = obj;
			new Thread(new SendTask(this.buildJson(),"https://api.example/m/med_record_add.php", handler, baseCtx, 13, 12)).start();
		}else{
			this.hideProgress();
			this.toastShort("图片上传失败", true);
		}
	}
    
    // full-width dialog anchored to the bottom of the screen
    void showCateDialog(){
		// Passes the last stored indices type1Index and type2Index together with cateList to the
		// picker.
		JobPickerDialog cateDialog = new JobPickerDialog(baseCtx, new PublishPositionPickCallback(this), cateList, type1Index, type2Index);
		cateDialog.show();
		Window window = cateDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Attributes are changed after show(), once the dialog's window exists.
		params.width = getScreen_getWidth(baseCtx);
		// 81 is Gravity.BOTTOM (80) combined with Gravity.CENTER_HORIZONTAL (1).
		window.setGravity(81);
		window.setAttributes(params);
	}
	
	void saveDraft(){
	}
}
