/*
 * Runs the certification form: a real name, a date, a photo, and a status button whose label also
 * carries the current state. On a fresh open with network, it shows a loading state and fetches
 * existing details through AuthDetailTask, which reports to the handler. When opened with
 * isReback, the fields are refilled from preferences written by saveState, and the photo path
 * comes from the photo_path preference. Picked or captured images arrive through onActivityResult.
 * result receives the upload outcome and starts the submit request on a new thread.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.net.AuthDetailTask;
import com.aldavex.utils.ImageUploader2;
import com.aldavex.utils.PrefUtils;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.io.File;

public class RenZhengAct extends BaseActivity {
	TextView tipView, statusView, timeView;
	ImageView photoView;
	EditText nameEdit;
	boolean isReback;

	String photoUrl = "";

	private boolean restored;

	SlideDateTimeListener dateListener = new CertDatePickerListener(
			this);
	final Handler handler = new CertHandler(this);

	@Override
	public int getLayoutId() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return R.layout.activity_renzheng;

	}

	private void restoreState() {
		// The text fields are refilled only when the screen was opened with isReback and the views
		// are bound; the names and keys here must match those written in saveState.
		if (isReback && nameEdit != null && timeView != null) {
			String name = PrefUtils.getString(baseCtx, "renZhenName",
					"renZhenName_key", "");
			String time = PrefUtils.getString(baseCtx, "renZhenTime",
					"renZhenTime_key", "");
			// The status label falls back to the apply text when nothing was saved. A saved
			// re-certify label gets the red background; any other label gets green.
			String ok = PrefUtils.getString(baseCtx, "renZhenOk",
					"renZhenOk_key", "申请认证");
			String tip = PrefUtils.getString(baseCtx, "renZhenTip",
					"renZhenTip_key", "");
			nameEdit.setText(name);
			timeView.setText(time);

			statusView.setText(ok);
			tipView.setText(tip);
			if ("重新认证".equals(ok)) {
				statusView.setBackgroundResource(R.drawable.new_btn_red);
			} else {
				statusView.setBackgroundResource(R.drawable.new_btn_green);
			}
		}

		// The preference path is used only when no current path is set, so a path picked in this
		// session takes precedence.
		if (mCurrentPhotoPath == null || "".equals(mCurrentPhotoPath)) {
			mCurrentPhotoPath = PrefUtils.getString(baseCtx, "photo_path",
					"photo_path_key", "");
		}

		File filepng = new File(mCurrentPhotoPath);
		if (filepng.exists()) {
			// A zero-length file is deleted and the path cleared. A non-empty path that points to
			// no file produces the toast below instead.
			if (filepng.length() == 0) {
				filepng.delete();
				this.mCurrentPhotoPath = "";
			} else {

				ImageItem imageItem = new ImageItem();
				imageItem.setImagePath(this.mCurrentPhotoPath);
				imageItem.setBitmap(setPic(this.photoView));
				// The view shows the bitmap from ImageUploader2.loadCompressedBitmap for the same
				// path.
				Bitmap bitmap = ImageUploader2.loadCompressedBitmap(this.mCurrentPhotoPath,
						300*1024, 1024);
				this.photoView.setImageBitmap(bitmap);
			}
		} else if (!"".equals(mCurrentPhotoPath)) {
			toastShort("无法读取图片,请清理手机内存重试", true);
		}
	}

	/**
	 * Writes the four texts under the same names and keys that restoreState reads; the photo path
	 * is not written here.
	 */
	void saveState() {
		PrefUtils.put(baseCtx, "renZhenName", "renZhenName_key", nameEdit.getText().toString());
		PrefUtils.put(baseCtx, "renZhenTime", "renZhenTime_key", timeView.getText().toString());
		PrefUtils.put(baseCtx, "renZhenOk", "renZhenOk_key", statusView.getText().toString());
		PrefUtils.put(baseCtx, "renZhenTip", "renZhenTip_key", tipView.getText().toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 222: // 选图返回
			// Shows the bitmap already held in the shared SelectedImages list rather than
			// reloading it from the path; an empty result shows a toast.
			if (getImagePath().size() > 0) {
				this.mCurrentPhotoPath = getImagePath().get(0);
				this.photoView.setImageBitmap(SelectedImages.getImages().get(0)
						.getBitmap());

			} else {
				toastShort("无法读取图片,请清理手机内存重试", true);
			}
			break;
		case 424:// 拍照返回
			// After a capture, the form and photo are reloaded through restoreState.
			restoreState();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.isReback = getIntent().getBooleanExtra("isReback", false);
		// restored records whether the system recreated the screen; onCreate calls restoreState
		// only when returning and not recreated.
		if (savedInstanceState != null) {
			restored = true;
		} else {
			restored = false;
		}

		// Empties the shared selection list on every creation, before any picking on this screen
		// starts.
		SelectedImages.getImages().clear();

		setTitleMSG("认证");
		setLeftDarw(R.drawable.back_text);

		timeView = (TextView) findViewById(R.id.bt_time);
		statusView = (TextView) findViewById(R.id.tv_action);
		tipView = (TextView) findViewById(R.id.tv_tip);
		photoView = (ImageView) findViewById(R.id.photoView);
		nameEdit = (EditText) findViewById(R.id.edt_real_name);
		photoView.setOnClickListener(new CertPhotoClickListener(this));

		timeView.setOnClickListener(new CertDateClickListener(this));

		statusView.setOnClickListener(new CertSubmitClickListener(this));

		if (isNetworkAvailable()) {
			if (!this.isReback) {
				loading();
				// 获得认证信息
				new Thread(new AuthDetailTask(this.handler, baseCtx)).start();

			}

		} else {
			toastShort("您的网络不给力噢...", true);
		}
		if(this.isReback && (!this.restored)){
			restoreState();
		}

	}

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public void result(int code, String url) {
		// Code 1 with a non-blank URL stores it and starts the submit request; a blank URL or any
		// other code shows the same failure toast. hideProgress runs exactly once on every path,
		// including right after the thread starts.
		if (code == 1) {
			this.photoUrl = url;
			if (this.photoUrl == null || "".equals(this.photoUrl.trim())) {
				toastShort("亲，当前网络不给力，图片上传失败，请尝试重新上传。", true);
				hideProgress();
				return;
			}
			new Thread(new CertSubmitRequestRunnable(this)).start();
		} else {
			toastShort("亲，当前网络不给力，图片上传失败，请尝试重新上传。", true);
		}

		hideProgress();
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
		imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// In addition to the normal save, this writes a true flag to preferences under the name
		// onSaveInstanceState.
		PrefUtils.put(baseCtx, "onSaveInstanceState", "onSaveInstanceState_key", true);
	}

}
