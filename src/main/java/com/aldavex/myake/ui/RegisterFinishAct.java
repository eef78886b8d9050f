/*
 * Collects profile details after sign-up: avatar, nickname, sex, birthday and job. onCreate wires
 * each of these to a listener object that receives this activity. Avatar images arrive through
 * onActivityResult from the camera, the gallery, the crop step or an image picker. They are shown
 * in avatarView, and their file path is kept in the inherited mCurrentPhotoPath. When the upload
 * reports back through result, that path is replaced by the uploaded URL and a
 * UserInfoUpdateRunnable starts on a new thread. buildProfileJson gathers the form, this path and
 * the global user info into one payload.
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
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.BitmapUtils;
import com.aldavex.utils.PhotoUtils;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.io.File;

import org.json.JSONObject;

public class RegisterFinishAct extends BaseActivity implements View.OnClickListener {
	private ImageView avatarView;
	EditText nickNameEdit;
	private CheckBox sexCheckBox;
	TextView birthdayTextView, jobTextView;

	private View rootView;

	/**
	 * Sent as-is under sex by buildProfileJson; it starts at 0.
	 */
	int sex = 0;

	private TextView actionView;
	SlideDateTimeListener dateListener = new BirthdayPickerListener(this);

	final Handler handler = new RegisterFinishHandler(this);

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_finish;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is read only for code 1, which needs RESULT_OK. Codes 1 and 2 feed the crop
		// step, 3 receives the cropped bitmap, and 222 and 424 come back from the picker and the
		// camera.
		switch (requestCode) {
		case 1:
			if (resultCode != RESULT_OK) {
				break;
			}
			File file = PhotoUtils.getCameraFile();
			Uri imageUri = Uri.fromFile(file);
			// The camera writes to PhotoUtils.getCameraFile(), so that file, not the Intent data,
			// is handed to the crop step.
			PhotoUtils.startCrop(RegisterFinishAct.this.baseCtx, imageUri);
			break;
		case 2:
			if (data != null) {
				Uri originalUri = data.getData();
				Uri imageUri2 = originalUri;

				if (Build.VERSION.SDK_INT >= 19) {
					String path = PhotoUtils.getPath(this, originalUri);
					imageUri2 = Uri.parse("file://" + path);
				}
				PhotoUtils.startCrop(RegisterFinishAct.this.baseCtx, imageUri2);
			}
			break;
		case 3:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The cropped image comes back in the data extra. It is shown at once and
					// saved under a name of the form IMG_<current millis>_temp, with the saved
					// path kept in mCurrentPhotoPath.
					Bitmap bitMap = extras.getParcelable("data");
					avatarView.setImageBitmap(bitMap);
					mCurrentPhotoPath = BitmapUtils.saveBitmap(bitMap,"IMG_"+System.currentTimeMillis()+"_temp");
				} else {
					toastShort("图片读取错误", true);
				}
			}
			break;
		case 222: // 选图返回
			// Only the first picked path is used; an empty selection leaves the current avatar
			// unchanged.
			if (getImagePath().size() > 0) {
				mCurrentPhotoPath = getImagePath().get(0);
				System.out.println("PHOTO 相册返回图片路径== " + mCurrentPhotoPath);

				ImageItem imageItem = new ImageItem();
				imageItem.setImagePath(mCurrentPhotoPath);
				imageItem.setBitmap(setPic(avatarView));
				avatarView.setImageBitmap(imageItem.getBitmap());
				 
			}
			break;

		case 424:// 拍照 返回

			File filepng = new File(mCurrentPhotoPath);
			if (filepng.exists()) {
				// A zero-length file is deleted and the path cleared, so an empty capture is not
				// shown. A missing file leaves the avatar as it was.
				if (filepng.length() == 0) {
					filepng.delete();
					mCurrentPhotoPath = "";
				} else {

					ImageItem imageItem = new ImageItem();
					imageItem.setImagePath(mCurrentPhotoPath);
					imageItem.setBitmap(setPic(avatarView));
					avatarView.setImageBitmap(imageItem.getBitmap());
					  
				}

			}

			System.out.println("单张时照相 mCurrentPhotoPathCAR =  "
					+ mCurrentPhotoPath);
			 
			break;

		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.register_finish_root) {
			imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("注册资料");
		setLeftDarw(R.drawable.back_text);
		rootView = findViewById(R.id.register_finish_root);
		rootView.setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		nickNameEdit = (EditText) findViewById(R.id.edt_nick);
		sexCheckBox = (CheckBox) findViewById(R.id.cb_sex);
		birthdayTextView = (TextView) findViewById(R.id.rtv_birthday);
		jobTextView = (TextView) findViewById(R.id.tv_job);
		actionView = (TextView) findViewById(R.id.tv_action);

		sexCheckBox
				.setOnCheckedChangeListener(new GenderCheckListener(this));
		avatarView.setOnClickListener(new PhotoPickClickListener(
				this));
		jobTextView.setOnClickListener(new JobTypeClickListener(this));
		birthdayTextView
				.setOnClickListener(new DatePickClickListener(this));
		actionView
				.setOnClickListener(new SubmitFinishClickListener(
						this));
	}

	/**
	 * Uses uid 2 when no user info is held. The nickname is trimmed and stripped of commas, so "
	 * ab,cd " becomes "abcd". my_txt, du, job_type and mob_tj are added only when user info
	 * exists, and the last three are turned into strings by concatenation with "". Any exception
	 * is printed and the partly filled object is returned.
	 */
	JSONObject buildProfileJson() {
		JSONObject profile = new JSONObject();
		try {
			String uid = "2";
			if (MyGloble.getInstance().getUserInfo() != null) {
				uid = MyGloble.getInstance().getUserInfo().getId();
			}

			profile.put("uid", uid);
			profile.put("nickName", nickNameEdit.getText().toString().trim().replace(",", ""));
			// Holds whatever mCurrentPhotoPath contains at the time: a local file path, or the
			// uploaded URL once result has rewritten it.
			profile.put("head_img", mCurrentPhotoPath);
			if (MyGloble.getInstance().getUserInfo() != null) {
				profile.put("my_txt", MyGloble.getInstance().getUserInfo().getMy_txt());
			}
			profile.put("sex", sex);
			profile.put("birthday", this.birthdayTextView.getText().toString());
			profile.put("job_name", this.jobTextView.getText().toString());
			if (MyGloble.getInstance().getUserInfo() != null) {
				profile.put("du", MyGloble.getInstance().getUserInfo().getDu() + "");
				profile.put("job_type", MyGloble.getInstance().getUserInfo()
						.getJob_type()
						+ "");
				profile.put("mob_tj", MyGloble.getInstance().getUserInfo().getMob_tj()
						+ "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return profile;
	}

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public void result(int code, String url) {
		// Code 0 means the upload failed, and only a toast is shown; any other code is treated as
		// success.
		if (code == 0) {
			toastShort("头像上传失败", true);
		} else {
			// The URL is rewritten before the thread starts, and every occurrence is replaced,
			// e.g. a URL containing img_upload/x.jpg ends up with img_upload_small/x.jpg.
			mCurrentPhotoPath = url.replace("img_upload", "img_upload_small");
			 
			System.out.println(" result ===== " + url);
			new Thread(new UserInfoUpdateRunnable(this)).start();
		}
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		 
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the keyboard whenever the screen comes back, using the root view bound in
		// onCreate.
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	}

}
