/*
 * Shows the news list page in a pull-to-refresh WebView, with search, login handling and article
 * navigation. initView reads the title, URL, news type and push flag, wires SearchWebCallback and
 * the JavaScript interface test, sets up the nav bar through initAction and calls startPage.
 * startPage resolves the URL and POSTs the session as a pms JSON body. Search input returns
 * through confRsult, page script opens articles through gotoNewsDetail, and login state reaches
 * the page through gotoLogin, onActivityResult and onResume.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiXunHtml5Act extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView>{
	private String title = "";
	String url = null;
	private String type = null;
	private boolean fromPush = false;
	WebView mWebView;
	ProgressBar mProgressBar;
	PullToRefreshWebView pWebView;
	RelativeLayout view_grp;
	boolean loadCompleted = false;	//用于判断登录成功后是否需要去刷新js
	public static final String INTENT_TITLE = "com.aldavex.myake.ui.zixunhtml5_title";
	public static final String INTENT_TYPE = "com.aldavex.myake.ui.zixunhtml5_type";
	public static final String INTENT_URL = "com.aldavex.myake.ui.zixunhtml5_weburl";
	/**
	 * Message code that identifies the search dialog result in confRsult.
	 */
	public static final int WHAT_SEARCH = 101;
	
	@Override
	public int getLayoutId() {
		return R.layout.zixun_html5;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	private void initView() {
		title = this.getIntent().getStringExtra(INTENT_TITLE);
		url = this.getIntent().getStringExtra(INTENT_URL);
		this.type = getIntent().getStringExtra(INTENT_TYPE);
		this.fromPush = getIntent().getBooleanExtra("intent_from_push", false);
		
		// A title missing from the intent falls back to the default news caption.
		if(title == null || title == "")
			title = "最新资讯";
		mProgressBar=(ProgressBar)findViewById(R.id.progress_webview_bar);
		pWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		mWebView = pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		view_grp=(RelativeLayout) findViewById(R.id.LY_solt);
		HtmlWebViewClient webViewClient = new HtmlWebViewClient();
		SearchWebCallback scb = new SearchWebCallback(this);
		webViewClient.setWebPageListener(scb);
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(new CustomChromeClient());
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		// Page script reaches gotoLogin and gotoNewsDetail through the name test, on a thread
		// other than the UI thread.
		mWebView.addJavascriptInterface(this, "test");
		
		initAction();
		if(Build.VERSION.SDK_INT >= 16) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true); 
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}
		startPage(url);
	}
	
	private void initAction(){
		ImageView iv_back = (ImageView) findViewById(R.id.navbtn_imgv_left);
		TextView tv_right = (TextView) findViewById(R.id.navbtn_tv_right);
		ImageView iv_right = (ImageView) findViewById(R.id.navbtn_imgv_right);
		ViewGroup vg_back = (ViewGroup) findViewById(R.id.navbtn_rl_right);
		// The whole right nav group responds to clicks through RightButtonClickListener and shows
		// a fixed caption with a search icon.
		vg_back.setOnClickListener(new RightButtonClickListener(this));
		tv_right.setText("最新资讯");
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setImageResource(R.drawable.icon_back);
		iv_right.setVisibility(View.VISIBLE);
		iv_right.setImageResource(R.drawable.icon_search);
	}

	@Override
	public void onLeftClick() {
		goBack();
	}

	@Override
	public void onRightClick() {
		// Opens an input dialog; the entered text returns to confRsult under WHAT_SEARCH.
		confimDialogEdit(baseCtx, "搜索感兴趣的标题", "开始", "取消", "请输入您想要查找的内容", WHAT_SEARCH, 0);
	}

	@Override
	public void confRsult(Message msg) {
		switch(msg.what) {
		case WHAT_SEARCH:
			String search_con = (String) msg.obj;
			// JSONObject.quote turns the input into a JavaScript string literal, so a"b becomes
			// "a\"b" and quotes or backslashes stay inside the search argument.
			mWebView.loadUrl("javascript:search(" + JSONObject.quote(search_con) + ")");
			break;
		}
	}
	void startPage(String curUrls){
		mProgressBar.setVisibility(View.VISIBLE);
		// A null or blank target loads the default main page. A value without http is treated as a
		// path under the site's web root, so news_list.php gets that root as a prefix. https
		// addresses also contain http and are left as they are.
		if(curUrls == null || curUrls.trim().isEmpty())
			curUrls = "http://host.example/web/news_main_h5.php";
		if(!curUrls.contains("http")) {
			curUrls = "http://host.example/web/" + curUrls;
		}
			
		String pms_str = "";
		JSONObject jo = new JSONObject();
		try {
			jo.put("sid", MyGloble.getInstance().getSessionKey());
			jo.put("uid", MyGloble.getCurrentUserId());
			jo.put("lat", MyGloble.screenScaleX);
			jo.put("lng", MyGloble.screenScaleY);
			// ntype is sent only when the intent carried a non-blank type.
			if(type != null && !type.trim().isEmpty())
				jo.put("ntype", this.type);
			pms_str = "pms=" + jo.toString();
			loadCompleted = false;
			mWebView.postUrl(curUrls, pms_str.getBytes());
			this.curUrls = curUrls;
			// SearchLoadTimeoutTask runs five seconds after every post.
			new Handler().postDelayed(new SearchLoadTimeoutTask(this), 5000L);
		} catch (JSONException e) {
			e.printStackTrace();
			toastLong("系统好像开小差去了，加载失败，请稍后再试。。。", true);
			mProgressBar.setVisibility(View.GONE);
			finish();
		}
	}

	private void goBack(){
		// From a page whose URL contains news_list, back reloads the main page instead of leaving
		// the screen.
		if (mWebView.getUrl() != null && mWebView.getUrl().contains("news_list")) {
			startPage(null);
		} else {
			// A push launch opens the main screen on leaving; the flag is cleared so this happens
			// only once.
			if(this.fromPush) {
				this.fromPush = false;
				startActivity(LoginAct.createMainIntent(baseCtx));
			}
			this.finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and goes through goBack; other keys get the default handling.
		boolean handle = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		default:
			handle = super.onKeyDown(keyCode, event);
			break;
		}
		return handle;
	}
	/**
	 * Same login handling as ZiXunDetailHtml5Act.gotoLogin, and it also stores the page-supplied
	 * URL in curUrls. Request code 1 here matches the check in onActivityResult.
	 */
	@JavascriptInterface
	public void gotoLogin(String curUrls) {
		if (MyGloble.userInfo != null
				&& !MyGloble.userInfo.getId().equals("0") && !MyGloble.userInfo.getId().equals("")) {
			final String curUrl = "javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + MyGloble.getCurrentUserId() + "')";
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl(curUrl);
				}
			});
			this.curUrls = curUrls;
		} else {
			Intent it = new Intent(baseCtx, LoginAct.class);
			it.putExtra("LOGINACT_INTENT_RETURN_EN", true);
			startActivityForResult(it, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a request-code-1 return, the page gets the session through logined, and curUrls
		// holds that script.
		if (MyGloble.getInstance().getSessionKey() != "") {
			String curUrl = "javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + MyGloble.getCurrentUserId() + "')";
			if (requestCode == 1) {
				mWebView.loadUrl(curUrl);
				this.curUrls = curUrl;
			}
		}
	}

	/**
	 * Opens an article and marks it as coming from this list. intent_from_push is not set, so back
	 * from the article simply finishes it.
	 */
	@JavascriptInterface
	public void gotoNewsDetail(String url, String nid, String title, String title4share) {
		Intent it = new Intent(baseCtx, ZiXunDetailHtml5Act.class);
		it.putExtra(ZiXunDetailHtml5Act.INTENT_URL, url);
		it.putExtra(ZiXunDetailHtml5Act.INTENT_TITLE, title);
		it.putExtra(ZiXunDetailHtml5Act.INTENT_TITLE_4SHARE, title4share);
		it.putExtra(ZiXunDetailHtml5Act.INTENT_NEWS_ID, nid);
		it.putExtra(ZiXunDetailHtml5Act.INTENT_From_Zixun, true);
		startActivity(it);
	}

	/**
	 * Latest URL or logined script sent to the WebView; startPage, gotoLogin, onActivityResult and
	 * onResume write it.
	 */
	private String curUrls;
	@Override
	protected void onResume() {
		super.onResume();
		// Sends the login script again on each resume once a load has finished and a user is
		// known, so a login made on another screen reaches the page.
		if(MyGloble.userInfo != null && loadCompleted) {
			String curUrl = "javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + MyGloble.getCurrentUserId() + "')";
			mWebView.loadUrl(curUrl);
			this.curUrls = curUrl;
		} 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Refresh removes the error view and reloads the URL from the intent, not the latest
		// curUrls.
		if(view_grp != null
				&& viewOnPageError != null)
			view_grp.removeView(viewOnPageError);
		startPage(url);
	}
}
