/*
 * Shared base for screens that mix native dialogs, toasts and placeholder views with methods that
 * WebView page scripts can call. The JavaScript interface methods turn script calls into activity
 * launches, share requests, version checks or closing the screen. onCreate inflates the reusable
 * choice layout and its title view, which getListDialog and setListDialogTitle later fill, so both
 * depend on onCreate having run. The placeholder helpers keep one inflated no-data view and one
 * error view per instance, detach them before adding them again, and attach retry listeners.
 * setPic decodes the file at mCurrentPhotoPath, so that field must hold a photo path before it is
 * called.
 */
package com.aldavex.myake.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.adapter.MsgGroupAdapter;
import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.myake.ui.PhotoActivity;
import com.aldavex.myake.widget.ItemClickListener;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.DownLoadApkReceiver;
import com.aldavex.utils.NoScrollGridView;
import com.aldavex.utils.OptionAdapter;
import com.aldavex.utils.PhotoUtils;
import com.talvevo.video.VideoPlayMainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseMyFrgAct extends BaseActivity2 {

	/**
	 * Content for the bottom-anchored dialog; it must be assigned before initMyDialog, which sets
	 * it as the dialog's content on every call.
	 */
	public View viewDialog;
	public Dialog dialog;
	/**
	 * Inflated once in onCreate from the choice layout and set again as listDialog's content on
	 * each getListDialog call.
	 */
	public View dView = null;
	/**
	 * Created in onCreate and recreated by getListDialog if it is null; arrDialogShow shows it
	 * only when it exists and is not already showing.
	 */
	private Dialog listDialog = null;

	public static final int PHOTO_PICKED_WITH_DATA = 11;
	public static final int CAMERA_WITH_DATA = 10;

	/**
	 * File path that setPic decodes; it stays empty until a caller assigns it.
	 */
	public String mCurrentPhotoPath = "";
	/**
	 * Leading part of every name built by newFileName.
	 */
	private String prefix = "yiya";
	private TextView dvTitle;
	private static final String TAG = "com.aldavex.ssm.ui,BaseDialogAct";

	protected View viewOnPageError; // 页面错误
	View viewNoData; // 无数据
	/**
	 * Static so all instances share one long and one short Toast; later calls change their text
	 * instead of creating new toasts.
	 */
	private static Toast toastL;
	private static Toast toastS;

	/*** 系统相册 */
	public static Intent getPhotoPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		return intent;
	}

	/**
	 * Guarding on isShowing avoids calling show on a dialog that is already visible.
	 */
	public void arrDialogShow() {
		if (listDialog != null && !listDialog.isShowing()) {
			listDialog.show();
		}
	}

	/**
	 * Lets page script close the hosting activity.
	 */
	@JavascriptInterface
	public void destroyView() {
		finish();
	}

	/**
	 * Returns a new list of the selected images' paths in the order SelectedImages holds them; it
	 * is empty when nothing is selected.
	 */
	public List<String> getImagePath() {

		List<String> lits = new ArrayList<String>();
		for (int i = 0; i < SelectedImages.getImages().size(); i++) {
			lits.add(SelectedImages.getImages().get(i).getImagePath());
		}
		return lits;

	}

	/**
	 * Reuses one dialog, sets dView as its content and the title on every call, and binds a new
	 * OptionAdapter that receives the options, the target TextView and the dialog; the dialog is
	 * returned unshown, so the caller must show it.
	 */
	public Dialog getListDialog(String[] stringArr, TextView tv, String title) {
		if (listDialog == null) {
			listDialog = new Dialog(baseCtx, R.style.Theme_bbj_dialog);
		}
		listDialog.setContentView(dView);
		setListDialogTitle(title);

		OptionAdapter optionAdapter = new OptionAdapter(baseCtx, stringArr, tv, listDialog);
		ListView list = (ListView) dView.findViewById(R.id.list);
		list.setAdapter(optionAdapter);

		return listDialog;
	}

	/**
	 * Reads the DATA column of the first row the content resolver returns for the uri; the finally
	 * block closes the cursor even when the column lookup throws.
	 */
	public String getPath(Uri uri) {

		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		try {
			// getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
			// column, instead of returning -1.
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			cursor.close();
		}
	}

	@SuppressLint("InflateParams")
	public void getPicChooseAlert(int size, final int shap, final boolean isCrop, final boolean isUpdate) {
		PhotoUtils.prepare();
		View view = LayoutInflater.from(baseCtx).inflate(R.layout.pic_query, null);
		final Dialog dialog = new Dialog(baseCtx, R.style.Theme_bbj_dialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);// 表示能用back（返回键）键取消掉Dialog

		ViewGroup camera = (ViewGroup) view.findViewById(R.id.btnCamera);
		ViewGroup gallery = (ViewGroup) view.findViewById(R.id.btnGallery);

		camera.setOnClickListener(new CameraClickListener(this, isCrop, isUpdate, dialog));

		gallery.setOnClickListener(new GalleryClickListener(this, size, isCrop, shap, dialog));

		dialog.show();
	}

	/**
	 * Returns an empty list when no stored category JSON exists; otherwise the list starts with a
	 * catch-all entry with id "0", followed by one entity per element of "array".
	 */
	public List<CateArrWaiEntity> getZhiLiaoCateList() {
		List<CateArrWaiEntity> enList = new ArrayList<CateArrWaiEntity>();
		JSONObject json = CateArrWaiEntity.cateSP2Json(baseCtx);
		if (json != null) {
			JSONArray array = new JSONArray();
			array = json.optJSONArray("array");

			enList = new ArrayList<CateArrWaiEntity>();
			enList.add(new CateArrWaiEntity("全部", "0", 0));
			try {
				// If "array" is missing, optJSONArray returns null, and the exception from
				// length() is caught, which leaves only the leading entry.
				for (int i = 0; i < array.length(); i++) {
					enList.add(new CateArrWaiEntity(array.optJSONObject(i)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return enList;
	}

	@JavascriptInterface
	public void goToUrl(String url, String title) {
		Log.v(TAG, "js = goToUrl");
		Intent intent = new Intent(baseCtx, AnLiDetailActivity.class);
		intent.putExtra("intent_title", title);
		intent.putExtra("intent_img", "");
		intent.putExtra("intent_url", "http://app.example/web/" + url);
		startActivity(intent);
	}

	@JavascriptInterface
	public void gotoUI(String postStr) {
		try {
			JSONObject object = new JSONObject(postStr);
			String action = object.optString("action");
			if (action.equals("apk")) {
				String versionCode = object.optString("version");
				String downUrl = object.optString("down_url");
				boolean newer = AppHelper.isVersionNewer(MyGloble.getAppVersionName(baseCtx), versionCode);
				if (!newer) {
					Toast.makeText(baseCtx, "您的版本已经是最新版：" + versionCode, Toast.LENGTH_SHORT).show();
				} else {
					DownLoadApkReceiver.downloadApk(baseCtx, downUrl);
				}
			} else {
				String class_name = object.optString("class_name");
				Class cls = Class.forName(class_name);
				Intent intent = new Intent(baseCtx, cls);
				JSONObject intents = object.optJSONObject("intents");
				if (intents != null) {
					Iterator<String> keys = intents.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						String value = intents.getString(key);
						intent.putExtra(key, value);
					}
				}
				intent.putExtra("intent_from_push", true);
				baseCtx.startActivity(intent);
			}
		} catch (Exception e) {
		}

	}

	@JavascriptInterface
	public void gotoUser(String userId) {
		AppHelper.openTeacherPage(baseCtx, userId, "3");
	}

	/**
	 * Inflating when the view is null keeps removeView from receiving null; removing a view that
	 * rl does not hold changes nothing.
	 */
	public void hideNodata(RelativeLayout rl) {
		if (viewNoData == null) {
			viewNoData = LayoutInflater.from(baseCtx).inflate(R.layout.post_nodata, null);
		}
		// 先移除前面的太图
		rl.removeView(viewNoData);
	}

	public void hideNodataLay(View lay) {
		if (lay != null) {
			lay.setVisibility(View.GONE);
		}
	}

	/**
	 * The dialog is reused; requestWindowFeature runs only on first creation because it has to
	 * come before setContentView.
	 */
	public void initMyDialog() {
		if (dialog == null) {
			dialog = new Dialog(this, R.style.Theme_bbj_dialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		dialog.setContentView(viewDialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so together with BOTTOM gravity the dialog
		// spans the full width and sits at the bottom of the screen.
		lp.width = -1;
		lp.height = -2;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}

	/**
	 * Counts the user as logged in only when user info exists and its id is neither null, empty
	 * nor "0"; otherwise it shows the login confirmation, passes isTips through and returns false.
	 */
	public boolean isLoginTips(boolean isTips) {
		if (MyGloble.getInstance().getUserInfo() != null && MyGloble.getInstance().getUserInfo().getId() != null && !"".equals(MyGloble.getInstance().getUserInfo().getId())
				&& !"0".equals(MyGloble.getInstance().getUserInfo().getId())) {
			return true;
		} else {
			confimDialog_login(baseCtx, "是", "取消", "提示", "您还没有登陆", GO_LOGIN, 0, isTips);
			return false;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public String newFileName() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = dateFormat.format(new Date());
		String photoName = prefix + "_" + date + ".jpg";
		return photoName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dView = LayoutInflater.from(baseCtx).inflate(R.layout.choice_dialog, null);
		dvTitle = (TextView) dView.findViewById(R.id.tv_dialog_title);
		listDialog = new Dialog(baseCtx, R.style.Theme_bbj_dialog);

	}

	@JavascriptInterface
	public void requestShare(String share_title, String share_summary, String share_url, String validJS, String images) {

		String share_url2 = "http://app.example/web/" + share_url;
		if (validJS.equals("1"))
			share_summary = "";
		Bundle bd = new Bundle();

		String wid = "0";
		Pattern p = Pattern.compile("wid=\\d+");
		Matcher matcher = p.matcher(share_url2);
		if (matcher.find()) {
			String url_param = matcher.group(0);
			wid = url_param.replace("=", "\":\"");
		}

		String share_url3 = share_url2;
		bd.putString("bundle_type", "6");
		bd.putString("bundle_cont", share_title + "," + share_url3 + ",");// 多字段

		ShareCallback sc = new ShareCallback(this, wid);
		AppHelper.shareContent(baseCtx, share_title, images, share_summary, share_url3, null, false, sc);
	}

	public void setListDialogTitle(String title) {
		if (dView != null || dvTitle != null) {
			dvTitle.setText(title);
		}
	}

	/**
	 * Decodes the bounds first, then decodes with a sample size equal to the smaller of the width
	 * and height ratios. For example, a 3000x2000 photo in a 300x300 view gives min(10, 6) = 6. In
	 * a grid each cell is taken as a third of the view, so 100x100 gives min(30, 20) = 20.
	 */
	public Bitmap setPic(View view) {
		int scaleFactor = 1;
		int targetW = view.getWidth();
		int targetH = view.getHeight();

		if (view instanceof GridView || view instanceof NoScrollGridView) {
			targetW = targetW / 3;
			targetH = targetH / 3;
		}

		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
		int photoW = bmOptions.outWidth;
		int photoH = bmOptions.outHeight;

		// A view that has not been laid out yet reports size 0, so the factor stays 1 and division
		// by zero is avoided.
		if (targetW > 0 && targetH > 0) {
			scaleFactor = Math.min(photoW / targetW, photoH / targetH);
		}

		bmOptions.inJustDecodeBounds = false;
		// BitmapFactory rounds the sample size down to a power of two and treats values of 1 or
		// less, such as the 0 from a photo smaller than its target, as full size.
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;

		return BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
	}

	@SuppressLint("InflateParams")
	public void showItemGroupChoosePop(View v, final ItemClickListener cl) {

		final List<MsgGroupEntity> groupList = MsgGroupEntity.getGroupList(baseCtx);

		View popView = LayoutInflater.from(baseCtx).inflate(R.layout.popupwindow_circle, null);
		PopupWindow pop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background drawable is what lets PopupWindow react to outside touches and the
		// back key on older platform versions.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(popView);

		ListView lstView = ((ListView) popView.findViewById(R.id.lv_circle_list));
		lstView.setAdapter(new MsgGroupAdapter(baseCtx, groupList));
		lstView.setOnItemClickListener(new GroupChoiceListener(this, cl, groupList, pop));

		((TextView) popView.findViewById(R.id.txt)).setOnClickListener(new PopupDismissListener(this, pop));
		popView.setOnClickListener(new MyFrgActPopupCloseListener(this, pop));
		((TextView) popView.findViewById(R.id.txt_null)).setOnClickListener(new NoOpClickListener(this));

		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * Reuses one no-data view. It is detached from whichever parent holds it, even a different
	 * layout, before it is added to rl. The null text arguments keep the layout's default strings.
	 * Exceptions are printed and the method returns.
	 */
	public void showNodata(RelativeLayout rl, View.OnClickListener l, String showtip, String tryAgain, int addtion) {
		try {
			if (viewNoData == null) {
				viewNoData = LayoutInflater.from(baseCtx).inflate(R.layout.post_nodata, null);
			}
			View view = viewNoData;

			// 先移除前面的太图
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// addtion is a RelativeLayout verb constant supplied by the caller, such as
			// CENTER_IN_PARENT, that positions the placeholder.
			lp.addRule(addtion);
			view.setLayoutParams(lp);
			rl.addView(view);

			TextView reinTv = (TextView) view.findViewById(R.id.tv_reGet_nodata);
			TextView showtipTv = (TextView) view.findViewById(R.id.tv_showTip_nodata);
			if (showtip != null)
				showtipTv.setText(showtip);
			if (tryAgain != null)
				reinTv.setText(tryAgain);
			reinTv.setOnClickListener(new MyFrgActNoDataClickListener(this, l, rl, view));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works on a layout the caller owns instead of an inflated placeholder; a null lay does
	 * nothing, and the retry listener wraps l.
	 */
	public void showNodataLay(View lay, int showTipTvId, int tryAgainTvId, String showtip, String tryAgain, View.OnClickListener l) {
		if (lay != null) {
			lay.setVisibility(View.VISIBLE);
			TextView showTipTv = (TextView) lay.findViewById(showTipTvId);
			TextView tryAgainTv = (TextView) lay.findViewById(tryAgainTvId);
			if (showtip != null)
				showTipTv.setText(showtip);
			if (tryAgain != null)
				tryAgainTv.setText(tryAgain);
			tryAgainTv.setOnClickListener(new NoDataListener(this, l));
		}
	}

	/**
	 * Unlike showNodata, this removes the error view only from rl, and any exception is swallowed
	 * silently.
	 */
	public void showOnPageError(RelativeLayout rl, View.OnClickListener l, String showtip, String tryAgain, int addtion) {
		try {
			if (viewOnPageError == null) {
				viewOnPageError = LayoutInflater.from(baseCtx).inflate(R.layout.post_nodata_error, null);
			}

			// 先移除前面的太图
			rl.removeView(viewOnPageError);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(addtion);
			viewOnPageError.setLayoutParams(lp);
			rl.addView(viewOnPageError);

			TextView reinTv = (TextView) viewOnPageError.findViewById(R.id.tv_reGet_nodata);
			TextView showtipTv = (TextView) viewOnPageError.findViewById(R.id.tv_showTip_nodata);
			if (showtip != null)
				showtipTv.setText(showtip);
			if (tryAgain != null)
				reinTv.setText(tryAgain);
			reinTv.setOnClickListener(new MyFrgActPageErrorClickListener(this, l, rl));
		} catch (Exception e) {
		}
	}

	@Override
	public void toast(int msgId, int duration, boolean isCenter) {
		try {
			Toast toast = Toast.makeText(getApplicationContext(), msgId, duration);
			if (isCenter) {
				toast.setGravity(Gravity.CENTER, 0, 0);
			}
			toast.show();
		} catch (Exception e) {
		}
	}

	@Override
	public void toast(String msg, int duration, boolean isCenter) {
		try {
			Toast toast = Toast.makeText(getApplicationContext(), msg, duration);
			if (isCenter) {
				toast.setGravity(Gravity.CENTER, 0, 0);
			}
			toast.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Gravity is set on every call because the shared Toast keeps the gravity of the previous
	 * call.
	 */
	public void toastLong(String msg, boolean isCenter) {
		try {
			if (toastL == null) {
				toastL = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
			} else {
				toastL.setText(msg);
			}
			if (isCenter) {
				toastL.setGravity(Gravity.CENTER, 0, 0);
			} else {
				toastL.setGravity(Gravity.BOTTOM, 0, 0);
			}
			toastL.show();
		} catch (Exception e) {
		}
	}

	public void toastShort(String msg, boolean isCenter) {
		try {
			if (toastS == null) {
				toastS = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
			} else {
				toastS.setText(msg);
			}
			if (isCenter) {
				toastS.setGravity(Gravity.CENTER, 0, 0);
			} else {
				toastS.setGravity(Gravity.BOTTOM, 0, 0);
			}
			toastS.show();
		} catch (Exception e) {
		}
	}

	// WebView js接口
	@JavascriptInterface
	public void viewBigImgs(String arrImg, int position) {
		Intent intent = new Intent(baseCtx, PhotoActivity.class);
		intent.putExtra("PhotoActivityINTENT_INDEX", position);
		intent.putExtra("photo_big", arrImg);
		startActivity(intent);
	}

	// WebView js接口
	@JavascriptInterface
	public void viewFullScreen(String url) {
		Intent intent = new Intent(baseCtx, VideoPlayMainActivity.class);
		intent.putExtra("com.talvevo.video.url", url);
		startActivity(intent);
	}

}
