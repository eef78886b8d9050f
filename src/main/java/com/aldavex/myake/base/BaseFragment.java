/*
 * Shared base for the app's fragments, giving them confirmation and text-input dialogs,
 * placeholder overlays (no data, page error, not logged in), toasts, a login check, launchers for
 * other screens and methods a WebView page can call. onCreate stores the host activity in baseAct,
 * and most helpers use it, so they need onCreate to have run first. Dialog and overlay buttons are
 * wired to small listener objects built with this fragment plus an id, dialog or container. Each
 * overlay is inflated once, cached in a field and moved into whatever container the caller passes.
 * Subclasses must implement confRsult(Message).
 */
package com.aldavex.myake.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.MsgGroupAdapter;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.myake.ui.LoginAct;
import com.aldavex.myake.ui.PhotoActivity;
import com.aldavex.myake.widget.ItemClickListener;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.DownLoadApkReceiver;
import com.talvevo.video.VideoPlayMainActivity;
import com.selrelio.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("InflateParams")
public abstract class BaseFragment extends Fragment {
	private static final String TAG = BaseFragment.class.getName();

	/** 空数据的布局 */
	View viewNoData;

	/** 未登录的布局 */
	View viewNoLogin;
	/** 页面错误的布局 */
	protected View viewOnPageError;

	/**
	 * 登陆
	 */
	public static final int GO_LOGIN = 99999;
	/**
	 * NO_LOGIN and GO_LOGIN are the cancel and confirm ids that isLoginTips passes to
	 * confimDialog_login.
	 */
	public static final int NO_LOGIN = 0;

	public static final String INTENT_KEY_FULL_WEB = "full_web";

	/**
	 * Set in onCreate and null before it; used as the Context for inflation, dialogs and intents.
	 */
	public BaseMyFrgAct baseAct;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException unless the host activity is a BaseMyFrgAct.
		baseAct = (BaseMyFrgAct) getActivity();
	}

	/**
	 * Each concrete fragment must supply this to receive Message results.
	 */
	public abstract void confRsult(Message msg);

	/**
	 * Created once per fragment instance during field initialisation and given this fragment.
	 */
	public Handler confHandler = new ConfHandler(this);

	public static final int DIALOG_REN_ZHENG = 10;

	/**
	 * 确认
	 */
	public void confimFrgDialog(Context ctx, String konfirm, String shuChu,
			String head, String nachricht, final int conId) {
		// A null head or nachricht still shows, as the text "null", because of the + "" below.
		final Dialog dialog = new Dialog(ctx, R.style.mydialog);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View v = inflater.inflate(R.layout.dlg_cjh, null);
		dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView nachtTV = (TextView) v.findViewById(R.id.shifatextview);
		TextView headTV = (TextView) v.findViewById(R.id.shedingtextview);

		nachtTV.setText(nachricht + "");
		headTV.setText(head + "");

		// 确认
		TextView Weiter = (TextView) v.findViewById(R.id.zhitextview);
		Weiter.setText(konfirm);
		// The confirm button's listener gets conId and the dialog; the cancel button's
		// FrgCancelListener below gets no id.
		Weiter.setOnClickListener(new FrgConfirmListener(this, conId, dialog));

		// 取消
		TextView abBtn = (TextView) v.findViewById(R.id.fanhuitextview);
		abBtn.setText(shuChu);
		abBtn.setOnClickListener(new FrgCancelListener(this, dialog));
		dialog.show();
	}

	/**
	 * 确认
	 */
	public void confimDialog_login(Context ctx, String konfirm, String shuChu,
			String head, String nachricht, final int conId, final int canId,
			final boolean cancelable) {
		final Dialog dialog = new Dialog(ctx, R.style.mydialog);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View v = inflater.inflate(R.layout.dlg_cjh, null);
		dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView nachtTV = (TextView) v.findViewById(R.id.shifatextview);
		nachtTV.setText(nachricht);
		// Unlike confimFrgDialog, head becomes the dialog title rather than text in the layout.
		dialog.setTitle(head);
		// 确认
		TextView Weiter = (TextView) v.findViewById(R.id.zhitextview);
		Weiter.setText(konfirm);
		Weiter.setOnClickListener(new FrgConfirmListener(this, conId, dialog));
		// 取消
		if (shuChu == null) {
			TextView abBtn = (TextView) v.findViewById(R.id.fanhuitextview);
			abBtn.setVisibility(View.GONE);
		} else {
			TextView abBtn = (TextView) v.findViewById(R.id.fanhuitextview);
			abBtn.setText(shuChu);
			// Cancel uses the same listener class as confirm and differs only by reporting canId.
			abBtn.setOnClickListener(new FrgConfirmListener(this, canId,
					dialog));
		}
		// With cancelable false, neither the back key nor a tap outside closes the dialog, so one
		// of the buttons must be pressed.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.show();
	}

	/***
	 * 输入文本框
	 */
	public void confimDialogEdit(Context ctx, String konfirm, String shuChu,
			String head, String info, final int conId, final int canId) {
		final Dialog dialog = new Dialog(ctx, R.style.mydialog);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View v = inflater.inflate(R.layout.dlg_edit, null);
		dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		final EditText infoET = (EditText) v.findViewById(R.id.shifaedittext);
		TextView headTV = (TextView) v.findViewById(R.id.dlgmsg);
		TextView Weiter = (TextView) v.findViewById(R.id.zhitextview);
		// The arguments fill other slots than in the sibling dialogs: konfirm is the heading,
		// shuChu the confirm label, head the cancel label and info only the hint of the input.
		if (konfirm != null)
			headTV.setText(konfirm);
		if (info != null) {
			infoET.setHint(info);
		}

		// 确认
		Weiter.setText(shuChu);
		// The listener is given the EditText so it can read what was typed when confirm is
		// pressed.
		Weiter.setOnClickListener(new EditConfirmListener(this, infoET, conId,
				dialog, info));
		// 取消
		TextView abBtn = (TextView) v.findViewById(R.id.fanhuitextview);
		abBtn.setText(head);
		abBtn.setOnClickListener(new FrgConfirmListener(this, canId, dialog));

		dialog.show();
	}

	/**
	 * 空数据显示的布局
	 * 
	 * @param layout
	 * @param listener
	 */
	public void showNodata(ViewGroup layout,
			android.view.View.OnClickListener listener, String textMSG,
			String textHAOGDAO, int tableRelId, boolean isremove) {
		try {
			// Inflated once; the layout params, including the tableRelId rule, are set only then,
			// so tableRelId in later calls has no effect.
			if (viewNoData == null) {
				viewNoData = LayoutInflater.from(baseAct).inflate(
						R.layout.nodata_v2, null);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				// tableRelId is passed as a RelativeLayout rule verb and switched on for the
				// overlay.
				lp.addRule(tableRelId);
				viewNoData.setLayoutParams(lp);
			}
			// A view can have only one parent and addView throws if it already has one, so the
			// cached overlay is detached before it is added here.
			if (viewNoData.getParent() != null) {
				ViewGroup vg = (ViewGroup) viewNoData.getParent();
				vg.removeView(viewNoData);
			}
			layout.addView(viewNoData);

			TextView buttonNoData = (TextView) viewNoData
					.findViewById(R.id.buttonNoData);
			TextView textMsg = (TextView) viewNoData
					.findViewById(R.id.textviewNoData);
			// A null text leaves whatever text the cached view already shows, which may come from
			// an earlier call.
			if (textMSG != null)
				textMsg.setText(textMSG);
			if (textHAOGDAO != null)
				buttonNoData.setText(textHAOGDAO);
			buttonNoData.setOnClickListener(new NoDataClickListener(this,
					listener, isremove, layout));
		} catch (Exception e) {

		}

	}

	/**
	 * 页面错误显示的布局
	 * 
	 * @param layout
	 * @param listener
	 */
	public void showOnPageError(ViewGroup layout,
			android.view.View.OnClickListener listener, String textMSG,
			String textHAOGDAO, int tableRelId, boolean isremove) {
		try {
			// Works like showNodata but with its own cached view and the page_error layout, which
			// uses the same button and text ids.
			if (viewOnPageError == null) {
				viewOnPageError = LayoutInflater.from(baseAct).inflate(
						R.layout.page_error, null);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				lp.addRule(tableRelId);
				viewOnPageError.setLayoutParams(lp);
			}
			if (viewOnPageError.getParent() != null) {
				ViewGroup vg = (ViewGroup) viewOnPageError.getParent();
				vg.removeView(viewOnPageError);
			}
			layout.addView(viewOnPageError);

			TextView buttonError = (TextView) viewOnPageError
					.findViewById(R.id.buttonNoData);
			TextView textMsg = (TextView) viewOnPageError
					.findViewById(R.id.textviewNoData);
			if (textMSG != null)
				textMsg.setText(textMSG);
			if (textHAOGDAO != null)
				buttonError.setText(textHAOGDAO);
			buttonError.setOnClickListener(new PageErrorClickListener(this,
					listener, isremove, layout));
		} catch (Exception e) {

		}

	}

	/**
	 * 移除空数据布局
	 * 
	 * @param layout
	 */
	public void hideNodata(RelativeLayout layout) {
		// Inflating when nothing is cached gives a detached view, so removeView becomes a harmless
		// no-op; it only removes the overlay from this layout.
		if (viewNoData == null) {
			viewNoData = LayoutInflater.from(baseAct).inflate(
					R.layout.nodata_v2, null);
		}
		layout.removeView(viewNoData);
	}

	public void showNologin(RelativeLayout layout,
			android.view.View.OnClickListener listener, String btText) {
		if (viewNoLogin == null) {
			// Uses getActivity() rather than baseAct, and centres the overlay at full width and
			// content height.
			viewNoLogin = LayoutInflater.from(getActivity()).inflate(
					R.layout.nologin, null);
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rl.addRule(RelativeLayout.CENTER_IN_PARENT);
			viewNoLogin.setLayoutParams(rl);
		}
		if (viewNoLogin.getParent() != null) {
			ViewGroup vg = (ViewGroup) viewNoLogin.getParent();
			vg.removeView(viewNoLogin);
		}
		layout.addView(viewNoLogin);
		TextView buttonNoLogin = (TextView) viewNoLogin
				.findViewById(R.id.buttonNoLogin);
		TextView tvMsg = (TextView) viewNoLogin
				.findViewById(R.id.textviewNoLogin);

		// btText sets the message text, not the label of the button.
		if (btText != null)
			tvMsg.setText(btText);
		buttonNoLogin.setOnClickListener(new NoLoginClickListener(this,
				listener, layout));
	}

	public void hideNologin(RelativeLayout layout) {
		if (viewNoLogin == null) {
			viewNoLogin = LayoutInflater.from(getActivity()).inflate(
					R.layout.nologin, null);
		}
		layout.removeView(viewNoLogin);
	}

	protected void showNodataLay(View data_view, int res_txt, int res_btn,
			String txt, String txtbtn,
			android.view.View.OnClickListener listener) {
		// Unlike showNodata, this shows a view already in the layout and looks up the text and
		// button by the ids passed in.
		if (data_view == null) {
			return;
		}
		data_view.setVisibility(View.VISIBLE); // 加载布局
		TextView textView = (TextView) data_view.findViewById(res_txt);
		TextView button = (TextView) data_view.findViewById(res_btn);
		if (txt != null) {
			textView.setText(txt);
		}
		if (txtbtn != null) {
			button.setText(txtbtn);
		}
		button.setOnClickListener(new NoDataListener(this, listener));
	}

	protected void hideNodataLay(View view) {
		// GONE rather than INVISIBLE, so the hidden view also gives up its space.
		if (view != null) { // 隐藏布局
			view.setVisibility(View.GONE);
		}
	}

	protected void showLayout(View view) {
		if (view != null) { // 加载布局
			view.setVisibility(View.VISIBLE);
		}
	}

	protected void hideLayout(View view) {
		if (view != null) { // 隐藏布局
			view.setVisibility(View.GONE);
		}
	}

	public void goLogin() {
		Intent intent = new Intent(baseAct, LoginAct.class);
		// CLEAR_TOP drops activities above an existing LoginAct and SINGLE_TOP reuses it if it is
		// already on top; NEW_TASK is also set.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_CANCEL_TO_MAIN", true);
		startActivity(intent);
	}

	public void toastShort(String msg, boolean isCenterShow) {
		Toast appToast = null;
		// Any exception while building or showing the toast is swallowed, so a failed toast is
		// silent.
		try {
			appToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
			if (isCenterShow) {
				appToast.setGravity(Gravity.CENTER, 0, 0);
			}
			appToast.show();
		} catch (Exception e) {
		}
	}

	public void toastLong(String msg, boolean isCenterShow) {
		Toast appToast = null;
		try {
			appToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
			if (isCenterShow) {
				appToast.setGravity(Gravity.CENTER, 0, 0);
			}
			appToast.show();
		} catch (Exception e) {
		}
	}

	public boolean isLoginTips(boolean isHide) {
		boolean bl = false;
		// The user counts as logged in only when user info exists and its id is neither null,
		// empty nor "0"; with id "0" the result is false and the dialog opens.
		if ((MyGloble.getInstance().getUserInfo() != null
				&& MyGloble.getInstance().getUserInfo().getId() != null
				&& !"".equals(MyGloble.getInstance().getUserInfo().getId()) && !"0"
					.equals(MyGloble.getInstance().getUserInfo().getId()))) {
			bl = true;
		}
		if (!bl) {
			// isHide is passed as the cancelable flag, so false forces the user to choose yes or
			// cancel.
			this.confimDialog_login(baseAct, "是", "取消", "提示", "您还没有登陆", GO_LOGIN,
					NO_LOGIN, isHide);
		}
		return bl;
	}

	public void runJS(final String url, final WebView mywwwb) {

		// JavascriptInterface methods are called on a WebView background thread, while WebView
		// methods must be called on the UI thread, so the work is posted to the main looper.
		Handler mHandler = new Handler(Looper.getMainLooper());

		mHandler.post(new JsRunnable(this, mywwwb, url));
	}

	@JavascriptInterface
	public void _pub_up_info(WebView mywwwb) {
		// Asks runJS to run the page's _pub_up_info function in the given WebView.
		this.runJS("javascript:_pub_up_info()", mywwwb);
	}

	@JavascriptInterface
	public void gotoUI(String data) {
		// Expects JSON with action; for any action except "apk" it also reads class_name and an
		// optional intents object whose keys become string extras, so {"intents":{"id":"5"}} adds
		// extra id = "5".
		try {
			JSONObject json_obj = new JSONObject(data);
			// optString gives "" for a missing key, so a missing action takes the non-apk branch
			// instead of throwing.
			String _action = json_obj.optString("action");

			if (!_action.equals("apk")) {
				String _class_name = json_obj.optString("class_name");
				Class<?> cla_name = Class.forName(_class_name);
				Intent intent = new Intent(baseAct, cla_name);
				JSONObject json_jsJson = json_obj.optJSONObject("intents");
				if (json_jsJson != null) {
					Iterator it = json_jsJson.keys();
					while (it.hasNext()) {
						String _key = (String) it.next();
						String _value = json_jsJson.getString(_key);
						intent.putExtra(_key, _value);
					}
				}

				intent.putExtra("intent_from_push", true);// 是否是来自于推送
				baseAct.startActivity(intent);

			} else {
				String version = json_obj.optString("version");
				String down_url = json_obj.optString("down_url");

				String _app_version = MyGloble.getAppVersionName(baseAct);

				// If the installed version is not older than the given version, only a toast is
				// shown; otherwise the APK at down_url is downloaded.
				if (!AppHelper.isVersionNewer(_app_version, version)) {
					Toast.makeText(baseAct, "您的版本已经是最新版："+version, Toast.LENGTH_SHORT).show();
				} else {

					DownLoadApkReceiver.downloadApk(baseAct, down_url);

				}

			}
		} catch (Exception e) {
		}

	}

	/** 程序关闭 */
	@JavascriptInterface
	public void destroyView() {
		// Finishes the host activity, not only this fragment.
		baseAct.finish();
	}

	@JavascriptInterface
	public void viewFullScreen(String url) {
		Intent intent = new Intent(baseAct, VideoPlayMainActivity.class);
		intent.putExtra("com.talvevo.video.url", url);
		startActivity(intent);
	}

	@JavascriptInterface
	public void viewBigImgs(String big_image_url, int position) {
		Intent intent = new Intent(getActivity(), PhotoActivity.class);
		// Passes the start index and the image URL string under the keys PhotoActivity reads.
		intent.putExtra("PhotoActivityINTENT_INDEX", position);
		intent.putExtra("photo_big", big_image_url);
		startActivity(intent);
	}

	@JavascriptInterface
	public void goToUrl(String url, String title) {
		Log.v(TAG, "js = goToUrl");
		Intent intent = new Intent(getActivity(), AnLiDetailActivity.class);
		intent.putExtra("intent_title", title);
		intent.putExtra("intent_img", "");
		// url is treated as a relative path and prefixed with a fixed web base before the detail
		// screen opens.
		intent.putExtra("intent_url", "http://app.example/web/" + url);
		startActivity(intent);
	}

	protected void imageBrower(int position, ArrayList<String> urls) {
		// Opens the pager at position within urls, started through baseAct.
		Intent intent = new Intent(baseAct, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		baseAct.startActivity(intent);
	};

	@SuppressLint("InflateParams")
	public void showItemGroupChoosePop(View parentView,
			final ItemClickListener listener) {
		// The group list is fetched once; the same list backs the adapter and the item-click
		// listener, so positions match.
		final List<MsgGroupEntity> dataLists = MsgGroupEntity
				.getGroupList(baseAct);
		View popupView = LayoutInflater.from(baseAct).inflate(
				R.layout.pop_msg_group, null);
		final PopupWindow popupWindow = new PopupWindow(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A PopupWindow needs a background drawable for outside touches and the back key to
		// dismiss it; focusable and outside-touchable depend on this.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popupView);

		// 点列表
		ListView listview = (ListView) popupView.findViewById(R.id.listview);
		MsgGroupAdapter adapter = new MsgGroupAdapter(baseAct, dataLists);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new GroupChoiceListener(this, listener,
				dataLists, popupWindow));
		// 点关闭
		((TextView) popupView.findViewById(R.id.cjht_textview)).setOnClickListener(
				new PopupCloseListener(this, popupWindow));
		// 点屏幕
		popupView.setOnClickListener(new PopupCloseListener(this,
				popupWindow));
		// 点文字
		((TextView) popupView.findViewById(R.id.dlgmsg)).setOnClickListener(
				new PopupTextListener(this));
		// Shown full width along the bottom of the window that holds parentView.
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

	}
}
