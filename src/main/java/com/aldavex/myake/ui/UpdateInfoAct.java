/*
 * Profile editing screen. onCreate fills the form from the cached user in MyGloble, and clicks on
 * the avatar, birthday, title and education fields open a chooser, date picker or list dialog.
 * Avatar changes come back through onActivityResult, which crops or loads the image and records
 * where it is in mCurrentPhotoPath. Saving in onRightClick either uploads a local avatar first and
 * continues in result(), or goes straight on. Both routes end by starting UpdateInfoRunnable on a
 * new thread, once mCurrentPhotoPath holds the path that buildUserJson sends as head_img.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.BitmapUtils;
import com.aldavex.utils.DateTimeUtils;
import com.aldavex.utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UpdateInfoAct extends BaseActivity implements View.OnClickListener {

	private ImageView avatarView;
	
	TextView birthdayView;
	
	private TextView jobNameView;
	
	private TextView eduView;
	
	private EditText myTxtEdit;
	
	private EditText mobTjEdit;
	
	private EditText jobTypeEdit;
	
	private EditText nickNameEdit;
	
	private CheckBox sexCheckBox;
	
	private TextView accView;
	
	/**
	 * Gender value sent by buildUserJson. onCreate copies it from the profile, and any non-zero
	 * value shows the checkbox as checked.
	 */
	int sex = 0;
	
	/**
	 * Given to the birthday picker that onClick opens.
	 */
	private com.github.jjobes.slidedatetimepicker.SlideDateTimeListener dateListener = new UpdateInfoDatePickListener(this);
	
	final Handler handler = new UpdateInfoHandler(this);

	/**
	 * Builds the profile update body from the current form. uid comes from the cached user and
	 * falls back to a fixed value when none is cached. A JSONException is printed and the partly
	 * filled object is still returned.
	 */
	final JSONObject buildUserJson() {
		JSONObject userJSObject = new JSONObject();
		try {
			String uid = "2";
			if (MyGloble.getInstance().getUserInfo() != null)
				uid = MyGloble.getInstance().getUserInfo().getId();
			userJSObject.put("uid", uid);
			// The nickname is trimmed and every comma removed, e.g. " Ann, Lee " becomes "Ann
			// Lee".
			userJSObject.put("nickName", nickNameEdit.getText().toString()
					.trim().replace(",", ""));
			// head_img is whatever mCurrentPhotoPath holds at call time, which onRightClick or
			// result() sets before the save thread starts.
			userJSObject.put("head_img", mCurrentPhotoPath);
			userJSObject.put("my_txt", myTxtEdit.getText().toString());
			userJSObject.put("sex", sex);
			userJSObject.put("birthday", birthdayView.getText().toString());
			userJSObject.put("job_name", jobNameView.getText().toString());
			userJSObject.put("du", eduView.getText().toString());
			userJSObject.put("job_type", jobTypeEdit.getText().toString());
			userJSObject.put("mob_tj", mobTjEdit.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userJSObject;
	}

	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public int getLayoutId() {

		return R.layout.update_info_act;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Each request code is one step of the avatar flow; results for any other code are
		// ignored.
		switch (requestCode) {
		case 1:
			
			// Only on success is the file from PhotoUtils.getCameraFile handed to the crop screen.
			if (resultCode != RESULT_OK)
				break;
			File file = PhotoUtils.getCameraFile();
			PhotoUtils.startCrop(baseCtx, Uri.fromFile(file));
			break;
		case 2:
			if (data != null) {
				Uri uri = data.getData();
				if (Build.VERSION.SDK_INT >= 19) {
					String path = PhotoUtils.getPath(this, uri);
					uri = Uri.parse("file://" + path);
				}
				PhotoUtils.startCrop(baseCtx, uri);
			}
			break;
		case 3:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// 这里是有些拍照后的图片是直接存放到Bundle中的所以我们可以从这里面获取Bitmap图片
					Bitmap image = extras.getParcelable("data");
					avatarView.setImageBitmap(image);
					// Saved under a name like IMG_<millis>_temp, and that path becomes
					// mCurrentPhotoPath so a later save can upload it.
					mCurrentPhotoPath = BitmapUtils.saveBitmap(image, "IMG_"
							+ System.currentTimeMillis() + "_temp");
				} else
					toastShort("图片读取错误", true);
			}
			break;
		// Reads the file already at mCurrentPhotoPath. A zero-length file is deleted and the path
		// cleared so that saving will not try to upload it.
		case 424:
			File f = new File(mCurrentPhotoPath);

			// 看下文件是否存在
			if (f.exists()) {
				if (f.length() == 0) {
					f.delete();
					mCurrentPhotoPath = "";
					break;
				}

				ImageItem imgItem = new ImageItem();

				imgItem.setImagePath(mCurrentPhotoPath);
				// The bitmap from setPic is both kept on the item and shown in the avatar view.
				imgItem.setBitmap(setPic(avatarView));
				avatarView.setImageBitmap(imgItem.getBitmap());
			}

			break;
		case 222:
			// Takes the first chosen path and the first entry of SelectedImages, and relies on
			// both lists holding the same selection.
			if (this.getImagePath().size() > 0) {
				mCurrentPhotoPath = getImagePath().get(0);
				ImageItem imgItem = SelectedImages.getImages().get(0);
				avatarView.setImageBitmap(imgItem.getBitmap());
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.user_photo:
			this.getPicChooseAlert(1, 0, true, false);
			break;
		case R.id.user_brithday:
			com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder builder = new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder( getSupportFragmentManager());
			// The picker always opens at 1 January 1980, not at the stored birthday.
			Date date = DateTimeUtils.parseDate("1980-1-1");
			builder.setListener(dateListener).setInitialDate( date)
			        .setTheme(8).build().show();
			break;
		case R.id.user_xzzy:
			
			
			// The dialog is given jobNameView as its target; the education case below passes
			// eduView the same way.
			getListDialog(getResources().getStringArray(R.array.jobs),jobNameView,"我的职称")
			.show();
			break;
		case R.id.user_whcd:	
			
			getListDialog(getResources().getStringArray(R.array.edu_hist),eduView,"教育经历")
			.show();	
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setTitleMSG("个人资料");
		this.setLeftDarw(R.drawable.return_middle);
		this.setRightText("保存");
		avatarView = (ImageView) this.findViewById(R.id.user_photo);// 照片
		birthdayView = (TextView) this.findViewById(R.id.user_brithday);// 生日
		jobNameView = (TextView) this.findViewById(R.id.user_xzzy);
		eduView = (TextView) this.findViewById(R.id.user_whcd);
		myTxtEdit = (EditText) this.findViewById(R.id.txt_me);
		mobTjEdit = (EditText) this.findViewById(R.id.myche_tj);
		nickNameEdit = (EditText) this.findViewById(R.id.user_name);
		jobTypeEdit = (EditText) this.findViewById(R.id.user_view);
		sexCheckBox = (CheckBox) this.findViewById(R.id.check_male);
		accView = (TextView) this.findViewById(R.id.users_v);
		
		// The form is filled only when a cached user exists. Otherwise fields keep their layout
		// defaults and only the listeners are attached.
		UserInfo userInfo = null;
		if (MyGloble.getInstance().getUserInfo() != null) {
			userInfo = MyGloble.getInstance().getUserInfo();
			 // The avatar is fetched from the server URL only when head_img is non-empty;
			 // otherwise the layout image stays.
			 if (!userInfo.getHead_img( ).equals("")) {
				AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx,
						userInfo.getHead_img()), R.drawable.moren_gray,
						avatarView);
			} 
			if (userInfo.getBirthday()!=null) {
				birthdayView.setText(userInfo.getBirthday() + "");
			}

			if (userInfo.getJob_name()!=null) {
				jobNameView.setText(userInfo.getJob_name()+"");
			}
			if (userInfo.getDu()!=null) {
				eduView.setText(userInfo.getDu()+"");
			}

			sex = userInfo.getSex();
			if (userInfo.getSex() == 0) {
				sexCheckBox.setChecked(false);
			} else {
				sexCheckBox.setChecked(true);
			}

			if (userInfo.getNickName()!=null) {
				nickNameEdit.setText(userInfo.getNickName()+"");
				// 如果已经认证，就不能修改昵称了
				if (userInfo.getIs_auth())
					nickNameEdit.setEnabled(false);
			}

			// A non-empty mob_tj locks the field, so it can be entered only once.
			if (userInfo.getMob_tj() !=null && !"".equals(userInfo.getMob_tj())) {
				mobTjEdit.setText(userInfo.getMob_tj()+"");
				mobTjEdit.setEnabled(false);
			}
			if (userInfo.getJob_type() !=null ) {
				jobTypeEdit.setText(userInfo.getJob_type()+"");
			}
			if (userInfo.getMy_txt()!=null) {
				myTxtEdit.setText(userInfo.getMy_txt()+"");
			}
			if (userInfo.getAcc()!=null) {
				accView.setText(userInfo.getAcc());
			}
		}

		avatarView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		jobNameView.setOnClickListener(this);	
		eduView.setOnClickListener(this);

		// The listener is attached after setChecked above, so filling in the profile value does
		// not trigger it.
		sexCheckBox
				.setOnCheckedChangeListener(new GenderCheckedListener(this));

	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	@Override
	public void onRightClick() {
		// Offline, nothing is sent and only a toast is shown.
		if (isNetworkAvailable()) {
			String s = birthdayView.getText().toString();
			String sms = mobTjEdit.getText().toString();

			// The birthday is the only field that is required before saving.
			if (s == null || "".equals(s)) {
				toastShort("请选择生日", true);
				return ;
			}

			List<String> files = new ArrayList<String>();

			// The upload route is taken only when mCurrentPhotoPath names an existing file and a
			// mobile base URL is set. The image is scaled to 400x400, and this activity's result()
			// continues the save.
			if (BitmapUtils.fileExists(mCurrentPhotoPath)
					&& !MyGloble.getMobileBaseUrl(baseCtx).equals("")) {
				files.add(mCurrentPhotoPath);
				uplodClient.listener = this;
				loading();
				uplodClient.uploadScaledImages(files, MyGloble.getMobileBaseUrl(baseCtx)
								+ "upload_js_hd.php", 400, 400, false);

			} else {
				// Without a new image, the stored head_img is reused so that the save does not
				// send an empty avatar.
				if (mCurrentPhotoPath == null || mCurrentPhotoPath.equals("")) {
					if (MyGloble.getInstance().getUserInfo().getHead_img() != null){
						if (!"".equals(MyGloble.getInstance().getUserInfo()
								.getHead_img())) {
							mCurrentPhotoPath = MyGloble.getInstance()
									.getUserInfo().getHead_img();
								
						}
					}
				}

				loading();
				new Thread(new UpdateInfoRunnable(this)).start();

			}

		} else
			toastShort("您的网络不给力噢...", true);

	}

	@Override
	public void result(int status, String json) {

		// Status 0 means the upload failed: a toast is shown and nothing is saved.
		if (status == 0) {
			toastShort("头像上传失败", true);
			return;
		}
		// Points the server path at the small copy, e.g. ".../img_upload/a.jpg" becomes
		// ".../img_upload_small/a.jpg", before the save thread reads it.
		mCurrentPhotoPath=json.replace("img_upload", "img_upload_small");
		System.out.println(" result ===== " + json);
		new Thread(new UpdateInfoRunnable(this)).start();

	}

	
	
}
