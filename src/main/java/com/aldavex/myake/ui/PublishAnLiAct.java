package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.dialog.JobPickerDialog;
import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.myake.net.WeiboTypeTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.ImageUploader2;
import com.aldavex.utils.NoScrollGridView;
import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for posting an entry with content, title, two category levels and up to 9 images, with
 * draft save and restore.
 */
@SuppressLint("InflateParams") 
public class PublishAnLiAct extends BaseActivity{
	private View rootView;
	private TextView submitBtn;
	TextView titleText;
	EditText contentEdit;
	private ViewGroup cateLayout;
	private NoScrollGridView imageGrid;
	/**
	 * Both ids start as "0" and are sent as-is unless a category or a restored draft sets them.
	 */
	String type1Id = "0", type2Id = "0";
	int rangeId = 0;
	List<CateArrWaiEntity> cateList;
	PublishAnLiImageAdapter imageAdapter;
	
	@Override
	public void confRsult(Message arg0) {
		
	}
	
	@Override
	public int getLayoutId() {
		rootView = LayoutInflater.from(baseCtx).inflate(R.layout.other_poster_case, null);
		return R.layout.other_poster_case;
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data){	
		switch(requestCode){
			case 222:
				imagePathList = this.getImagePath();
				break;
			case 424:
				if(mCurrentPhotoPath != null && mCurrentPhotoPath != ""){
					File file = new File(mCurrentPhotoPath);
					if(file.exists()){
						long size = file.length();
						// A zero-length file is deleted and the path cleared; break leaves the
						// switch before any item is added.
						if(size == 0){
							file.delete();
							mCurrentPhotoPath = "";
							break;
						}
						ImageItem item = new ImageItem();
						item.setImagePath(mCurrentPhotoPath);
						item.setBitmap(setPic(imageGrid));
						// With 9 items the last is replaced, so the selection never exceeds 9.
						if(SelectedImages.getImages().size() >= 9){
							SelectedImages.getImages().remove(SelectedImages.getImages().size()-1);
						}
						SelectedImages.getImages().add(item);
						imageAdapter.notifyDataSetChanged();
					}
				}
				break;
		}
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setTitleMSG("发布案例");
		setLeftDarw(R.drawable.title_back);
		// The uploader is kept if it already exists, but its listener is reset every time so
		// callbacks reach this instance's result().
		if(uplodClient == null)
			uplodClient = new ImageUploader2();
		uplodClient.listener = this;
		// Defaults to 0 when the intent has no range.
		rangeId = getIntent().getIntExtra("PublishAnLiAct_rid", 0);
		titleText = (TextView) findViewById(R.id.other_case_title);
		cateLayout = (ViewGroup) findViewById(R.id.other_case_tag);
		contentEdit = (EditText) findViewById(R.id.other_case_content);
		submitBtn = (TextView ) findViewById(R.id.other_poster_submit);
		imageGrid = (NoScrollGridView) findViewById(R.id.other_case_grid);
		
		imageAdapter = new PublishAnLiImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		
		cateList = this.getZhiLiaoCateList();
		if(cateList == null || cateList.size() < 2){
			this.loading();
			 new Thread(new WeiboTypeTask(baseCtx,handler,false)).start();
		}
		// Runs after imageAdapter is set, because restoring images notifies it.
		this.loadDraft();
		
		cateLayout.setOnClickListener(new PublishAnLiRefreshListener(this));
		imageGrid.setOnItemClickListener(new PublishAnLiGridClickListener(this));
		submitBtn.setOnClickListener(new PublishAnLiSubmitListener(this));
	}
	
	/**
	 * Restores a saved draft once, then clears it.
	 */
	private void loadDraft(){
		SessionManager  manager= SessionManager.getInstance();
		manager.load(baseCtx);
		
		if (manager.hasSavedDraft()) {
            try{
            	if(manager.getContent() != null && !"".equals(manager.getContent())){
            		contentEdit.setText(manager.getContent());
            	}
        		// Categories are restored only when the draft has a non-empty title.
        		if(manager.getTitle() != null && !"".equals(manager.getTitle())){
        			titleText.setText(manager.getTitle());
        			cate1Index = manager.getCate1Index();
        			cate2Index = manager.getCate2Index();
        			type1Id = manager.getType1Id();
        			type2Id = manager.getType2Id();
        		}
        		
        		String pathStr = manager.getImagePaths();
        		// Image paths are stored as one comma-joined string; paths already in the
        		// selection are skipped, so restoring never duplicates them.
        		String[] paths = pathStr.split(",");
        		for(String path : paths){
        			if(!SelectedImages.getPaths().contains(path)){
        				File file = new File(path);
        				long size = file.length();
        				// Zero-length files are deleted rather than restored.
        				if(size == 0) file.delete();
        				else {
        					ImageItem item = new ImageItem();
        					item.setImagePath(path);
        					item.setBitmap(setPic(imageGrid));
        					if(SelectedImages.getImages().size() >= 9){
        						SelectedImages.getImages().remove(SelectedImages.getImages().size()-1);
        					}
        					SelectedImages.getImages().add(item);
        					imageAdapter.notifyDataSetChanged();
        				}
        				
        			}
        		}
			}catch(Exception e){}
        	
        	
        	
            // Sits outside the try, so the draft is cleared even if restoring threw part way.
            manager.clearSession(baseCtx);
        }
	}
	
	void setRange(int range){
		rangeId = 2;
	}
	
	// full-width dialog anchored to the bottom of the screen
	void showCateDialog(){
		JobPickerDialog cateDialog = new JobPickerDialog(baseCtx, new PublishAnLiCateSelectListener(this), cateList, cate1Index, cate2Index);
		cateDialog.show();
		Window window = cateDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = getScreen_getWidth(baseCtx);
		window.setGravity(81);
		window.setAttributes(params);
	}
	
	/**
	 * Saves text and category state only; any failure is ignored and nothing is saved.
	 */
	void saveDraft(){
		try{
			SessionManager manager = SessionManager.getInstance();
			manager.setSavedDraft(true);
			manager.setContent(contentEdit.getText().toString());
			manager.setCate1Index(cate1Index);
			manager.setCate2Index(cate2Index);
			manager.setType1Id(type1Id);
			manager.setType2Id(type2Id);
			manager.setTitle(titleText.getText().toString());
			manager.save(baseCtx);
		}catch(Exception e){}
	}
	
	/**
	 * The outcome arrives in result() through the listener set in onCreate.
	 */
	void uploadImages(){
		loading();
		uplodClient.upload(imagePathList, MyGloble.getServerUrl(baseCtx) + "upload_js.php", true);
	}
	
	/**
	 * Field initializers run before onCreate, so the handler exists when WeiboTypeTask receives
	 * it.
	 */
	final Handler handler = new PublishAnLiHandler(this);
    int cate1Index = 0, cate2Index = 0;
    
    List<String> imagePathList = new ArrayList<String>();
    
    final JSONObject buildJson(){
		JSONObject json = new JSONObject();
		try{
			json.put("uid", MyGloble.getInstance().getUserInfo().getId());
			json.put("range_id", rangeId);
			json.put("content", contentEdit.getText().toString());
			json.put("imgs", imagesJoined);
			json.put("type_id1", type1Id);
			json.put("type_id2", type2Id);
		}catch(Exception e){e.printStackTrace();}
		return json;
	}
    
    int maxImages = 9;
    private String imagesJoined = "";
    
    @Override
	public void result(int type, String obj){
		// Type 1 means the images uploaded; the joined string is kept for buildJson before the
		// post starts.
		if(type == 1){
			this.imagesJoined = obj;
			new Thread(new PublishAnLiUploadTask(this)).start();
		}else{
			// Any other type is passed to the handler as message 0 carrying obj.
			this.handler.obtainMessage(0, obj).sendToTarget();
		}
	}
    
    @Override
	public void onLeftClick() {
    	// Clears the shared selection, photo cache and saved draft so leaving this way restores
    	// nothing.
    	SelectedImages.getImages().clear();
		PhotoUtils.clearTemp();
		SessionManager  sessionManager= SessionManager.getInstance();
		sessionManager.clearSession(baseCtx);
		finish();
	}

	@Override
	public void onRightClick() {}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断返回键
		if (keyCode == KeyEvent.KEYCODE_BACK){
			dialog = AppHelper.createConfirmDialog(this, "提示",
					"您正在编辑案例，确定要退出吗?.", "退出", "取消", new PublishAnLiExitListener(this),
					new DismissDialogListener(this));
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// The shared selection may have changed elsewhere, so the grid is redrawn on return.
		imageAdapter.notifyDataSetChanged();
	}
	
}
