/*
 * Shows a web page in a pull-to-refresh WebView and links it to native actions. onCreate reads
 * url, title, action and tag_uid from extras, then initView configures the view and startPage
 * POSTs a pms form field holding the session key, tag_uid and action as JSON, with a timeout task
 * queued on handler. The page calls back through the test bridge to open a chat, add a friend into
 * a chosen group, or request login, after which logined is run in the page with the session key
 * and user id. Pulling down reloads the same url and tag_uid.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.MsgGroupAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.widget.ItemClickListener;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTeacherAct extends BaseActivity implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> {

	public static final int ADD_FRIEND_SUCCESS = 10;
	public static final int ADD_FRIEND_FAIL = 11;
	private static final int REQUEST_LOGIN = 88;
	/**
	 * Extra keys under which the caller passes the page address, title, target uid and action.
	 */
	public static final String INTENT_URL = "com.aldavex.myake.ui.DetailActivity";
    public static final String INTENT_TITLE = "com.aldavex.myake.ui.DetailActivity_title";
    public static final String INTENT_TAG_UID = "com.aldavex.myake.ui.DetailActivity_tag_uid";
    public static final String INTENT_ACTION = "com.aldavex.myake.ui.DetailActivity_action";
    PullToRefreshWebView pWebView;
	private String title;
	WebView mWebView;
	RelativeLayout web_grp;
	ProgressBar mProgressBar;
	String tag_uid, url;
	/**
	 * Reset to false at the start of each load in startPage.
	 */
	boolean loadCompleted = false;
	private String action;

	final Handler handler = new HomeTeacherHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = this.getIntent().getStringExtra(INTENT_URL);
		title = this.getIntent().getStringExtra(INTENT_TITLE);
		action = this.getIntent().getStringExtra(INTENT_ACTION);
		tag_uid = this.getIntent().getStringExtra(INTENT_TAG_UID);
		initView();
	}

	@SuppressLint({ "JavascriptInterface", "NewApi" })
	private void initView() {
		setLeftDarw(R.drawable.arrow_goback);
        setTitleMSG(title+"");
		web_grp = (RelativeLayout) findViewById(R.id.web_parent);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
		pWebView = (PullToRefreshWebView) findViewById(R.id.mWebView);
		mWebView = pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		// 打开网页时不调用系统浏览器， 而是在本WebView中显示
		HtmlWebViewClient webclient = new HtmlWebViewClient();
		webclient.setWebPageListener(new TeacherWebClient(this));
		mWebView.setWebViewClient(webclient);
		mWebView.setWebChromeClient(new CustomChromeClient());
		// 隐藏滚动条
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		// 网页支持JavaScript
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 为js提供对象
		mWebView.addJavascriptInterface(this, "test");
		// 缓存
		mWebView.getSettings().setAppCacheEnabled(true);
		// API 16 以下屏蔽图片自动加载
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}

		// A null or empty url shows a toast, hides the progress bar and finishes without loading
		// anything.
		if (url == null || "".equals(url)) {
			toastLong("系统好像开小差去了，加载失败，请稍后再试。。。", true);
			mProgressBar.setVisibility(View.GONE);
			finish();
		} else {
			// 加载页面
			startPage(url, tag_uid);
		}
	}

	@Override
	@SuppressLint("InflateParams")
	public void showItemGroupChoosePop(View parent,
			ItemClickListener clickListener) {
		// One group list is shared by the adapter and the item listener, so a clicked position
		// maps to the same entry in both.
		List<MsgGroupEntity> groupList = MsgGroupEntity.getGroupList(baseCtx);
		View rootView = LayoutInflater.from(baseCtx).inflate(
				R.layout.activity_patient_grouplist, null);

		PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(rootView);
		ListView groupListView = (ListView) rootView
				.findViewById(R.id.list_grouplist);
		groupListView.setAdapter(new MsgGroupAdapter(
				baseCtx, groupList));
		groupListView
				.setOnItemClickListener(new GroupPopupItemClickListener(this,
						clickListener, groupList, popupWindow));
		((TextView) rootView.findViewById(R.id.done)).setOnClickListener(
				new PopupDismissListener(this, popupWindow));
		// Done, a tap on the root view and the empty-area entry each get their own listener; the
		// popup then opens at the bottom of the window holding parent.
		rootView.setOnClickListener(new PopupCloseListener(this, popupWindow));
		((TextView) rootView.findViewById(R.id.empty_click)).setOnClickListener(
				new EmptyClickListener(this));
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	final void startPage(String url, String uid) {
		JSONObject requestObject = new JSONObject();
		try {
			requestObject.put("sid", MyGloble.getInstance().getSessionKey());
			// A null uid or action makes JSONObject.put remove that key. For example, with sid k,
			// uid u and action a the body is pms={"sid":"k","tag_uid":"u","action":"a"}, in
			// whatever key order JSONObject gives.
			requestObject.put("tag_uid", uid);
			requestObject.put("action", action);
			loadCompleted = false;
			mProgressBar.setVisibility(View.VISIBLE);
			String pmsData = "pms=" + requestObject.toString();
			byte[] postData = pmsData.getBytes();
			// postUrl sends these bytes as the POST body of a load inside this WebView.
			mWebView.postUrl(url, postData);
			// A timeout task is queued 5000 ms after every load started here, including each
			// pull-to-refresh reload.
			handler.postDelayed(new TeacherLoadTimeoutTask(this),
					5000L);
		} catch (JSONException e) {
			e.printStackTrace();
			toastLong("系统好像开小差去了，加载失败，请稍后再试。。。", true);
			mProgressBar.setVisibility(View.GONE);
			finish();
		}
	}

	@JavascriptInterface
	public void gotoChat(String tag_uid, String name, String head_img, String uPhone) {
		AppHelper.openChat(baseCtx, uPhone, head_img, name, tag_uid);
	}

	@JavascriptInterface
	public void addFriend(final String tag_uid) {
		// Bridge methods are called off the UI thread, so the popup is shown through
		// runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showItemGroupChoosePop(web_grp, new FriendAddGroupClickListener(HomeTeacherAct.this, tag_uid));
			}
		});
	}

	@JavascriptInterface
	public void reqLog() {
		// A user counts as logged in only when userInfo exists and its id is neither "0" nor
		// empty; then the page's logined function gets the session key and current user id, run on
		// the UI thread because this call comes from the bridge.
		if (MyGloble.userInfo != null
				&& !MyGloble.userInfo.getId().equals("0")
				&& !MyGloble.userInfo.getId().equals("")) {
			final String authStr = "javascript:logined('"
					+ MyGloble.getInstance().getSessionKey() + "','"
					+ MyGloble.getCurrentUserId() + "')";
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl(authStr);
				}
			});
		} else {
			// Otherwise the login screen opens for a result, answered in onActivityResult under
			// request code 88.
			Intent intent = new Intent(baseCtx, LoginAct.class);
			intent.putExtra("LOGINACT_INTENT_RETURN_EN", true);
			startActivityForResult(intent, REQUEST_LOGIN);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String authStr = "javascript:logined('"
				+ MyGloble.getInstance().getSessionKey() + "','"
				+ MyGloble.getCurrentUserId() + "')";
		// Any result for the login request, whatever its result code, runs logined in the page
		// with the session key and user id as they are at that moment.
		if (requestCode == REQUEST_LOGIN) {
			mWebView.loadUrl(authStr); // 加载页面
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 将该事件覆写，添加返回历史网页功能
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back steps through the page history and finishes only when none is left; true is
			// returned for every key code, so no key reaches the default handling.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
			break;
		}
		return true;
	}

	@Override
	public void confRsult(Message result) {

	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Any error view held for the page container is removed first, then the same url and
		// tag_uid are loaded again.
		if (web_grp != null && viewOnPageError != null) {
			web_grp.removeView(viewOnPageError);
		}
		startPage(url, tag_uid);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_teacher;
	}

}
