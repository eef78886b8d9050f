/*
 * Shows one news article in a pull-to-refresh WebView and links the page to native login and
 * sharing. initView reads the launch extras, configures the WebView with NewsWebCallback and a
 * JavaScript interface named test, and calls startPage, which POSTs the session, user and article
 * id as a pms JSON form body. Page script calls getNewsInfo to fill the share fields that
 * onRightClick needs. gotoLogin either reports the session back to the page or opens LoginAct,
 * whose return is handled in onActivityResult.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiXunDetailHtml5Act extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView>{
	/**
	 * Request code that gotoLogin and onActivityResult share to recognise the return from
	 * LoginAct.
	 */
	public static final int REQUEST_LOGIN = 1;
	private static final int SHORT_DELAY = 2000; // 2 seconds

	/**
	 * Extra keys read by initView; ZiXunHtml5Act.gotoNewsDetail fills them when it opens an
	 * article.
	 */
	public static final String INTENT_URL = "intent_url";
	public static final String INTENT_TITLE = "intent_title";
	public static final String INTENT_NEWS_ID = "intent_nid";
	public static final String TAG = "com.aldavex.myake.ui.ZiXunDetailHtml5Act";
	public static final String INTENT_TITLE_4SHARE = "intent_title4share";
	public static final String INTENT_From_Zixun = "intent_from_zixun";
	private String url = "";
	private String nid = "";
	private String title = "";
	WebView mWebView;
	ViewGroup view_grp;
	PullToRefreshWebView pWebView;
	ProgressBar mProgressBar;
	boolean fromPush = false;
	boolean fromZixun = false;
	boolean loadCompleted = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public int getLayoutId() {
		return R.layout.html5_act_webview;
	}

	@SuppressLint("NewApi")
	private void initView() {
		this.fromPush = getIntent().getBooleanExtra("intent_from_push", false);
		this.fromZixun = getIntent().getBooleanExtra(INTENT_From_Zixun,false);
		this.url = MyGloble.getWebImageUrl(baseCtx,getIntent().getStringExtra(INTENT_URL));
		this.title = getIntent().getStringExtra(INTENT_TITLE);
		nid = getIntent().getStringExtra(INTENT_NEWS_ID);
		getIntent().getStringExtra(INTENT_TITLE_4SHARE);
		setTitleMSG(title);
		setLeftDarw(R.drawable.icon_back);
		setRightDarw(R.drawable.icon_share);
		
		mProgressBar=(ProgressBar)findViewById(R.id.progress_webview_bar);
		pWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		mWebView = pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		view_grp=(ViewGroup) findViewById(R.id.webview_GP);
		HtmlWebViewClient webViewClient = new HtmlWebViewClient();
		NewsWebCallback scb = new NewsWebCallback(this);
		webViewClient.setWebPageListener(scb);
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(new CustomChromeClient());
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		
		// Exposes this activity's @JavascriptInterface methods to page script under the name test;
		// those calls arrive on a WebView thread, not the UI thread.
		mWebView.addJavascriptInterface(this, "test");
		mWebView.getSettings().setAppCacheEnabled(true);
		// API 16 and later load images at once and allow universal access from file URLs; older
		// versions do not load images automatically.
		if(Build.VERSION.SDK_INT >= 16) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true); 
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}
		// The article id goes into the query string as well as the POST body; for example, a base
		// of detail.php with nid 42 becomes detail.php?nid=42.
		this.url += "?nid=" + nid;
		
		startPage();
	}

	@Override
	public void confRsult(Message msg) {
		
	}

	@Override
	public void onLeftClick() {
		if(fromPush) {
			Intent it = new Intent(baseCtx, ZiXunHtml5Act.class);
			it.putExtra("intent_from_push", true);
			startActivity(it);
		}
		this.finish();
	}

	@Override
	public void onRightClick() {
		// Sharing needs the fields that getNewsInfo fills. A share URL without http is prefixed
		// with the site's web path, so url4Share news.php with id 7 shares that path plus
		// news.php?nid=7.
		if(id4Share != null && !"".equals(id4Share)) {
			ShareSuccessListener shareListener = new ShareSuccessListener(this);
			String turl = url4Share.contains("http") ? url4Share + "?nid=" + id4Share : "http://host.example/web/" + url4Share + "?nid=" + id4Share; 
			AppHelper.shareContent(baseCtx, title4Share, img_a4Share, cont4Share, turl, null, false, shareListener);
		} else {
			if(mWebView != null) {
				// Asks the page to call getNewsInfo, so a later tap can share.
				mWebView.loadUrl("javascript:getNewsInfo()");
			}
			
			if(id4Share == null || "".equals(id4Share)) {
				// Limits the wait toast to one per SHORT_DELAY. A toast shown at time t blocks one
				// at t+1500 ms but not one at t+2500 ms. lastToastTime starts at 0, so the first
				// tap always shows the toast.
				long now = System.currentTimeMillis();
				if (now - lastToastTime > SHORT_DELAY) {
					lastToastTime = now;
					toastShort("资讯还在拼命加载中，请稍后再分享。", true);
				}
			}
		}
	}

	@JavascriptInterface
	public void gotoLogin(String update_UI) {
		// A user counts as logged in when userInfo exists and its id is neither "0" nor empty.
		if (MyGloble.userInfo != null
				&& !MyGloble.userInfo.getId().equals("0") && !MyGloble.userInfo.getId().equals("")) {
			// logined receives the session key and the user id as single-quoted string arguments.
			final String curUrl = "javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + MyGloble.getCurrentUserId() + "')";
			// This method is called from page script on a WebView thread, so the WebView call is
			// posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl(curUrl);
				}
			});
		} else {
			// When not logged in, LoginAct opens with the return flag and its outcome arrives in
			// onActivityResult.
			Intent it = new Intent(baseCtx, LoginAct.class);
			it.putExtra("LOGINACT_INTENT_RETURN_EN", true);
			startActivityForResult(it, REQUEST_LOGIN);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a REQUEST_LOGIN return, pushes the current session key and user id to the page
		// through logined; resultCode is not checked.
		if (MyGloble.getInstance().getSessionKey() != "") {
			String curUrl = "javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + MyGloble.getCurrentUserId() + "')";
			if (requestCode == REQUEST_LOGIN) {
				mWebView.loadUrl(curUrl);
			}
		}
	}

	/**
	 * Called by page script to open a linked article in a new instance of this activity. No push
	 * flag is set, so back from that instance simply finishes it.
	 */
	@JavascriptInterface
	public void gotoNewsDetail(String turl, String nid, String title_news) {
		Intent it = new Intent(baseCtx, ZiXunDetailHtml5Act.class);
		it.putExtra(INTENT_URL, turl);
		it.putExtra(INTENT_TITLE, title_news);
		it.putExtra(INTENT_NEWS_ID, nid);
		startActivity(it);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and goes through onLeftClick, so push launches return to the news list;
		// other keys get the default handling.
		boolean handle = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onLeftClick();
			break;
		default:
			handle = super.onKeyDown(keyCode, event);
			break;
		}
		return handle;
	}
	/**
	 * Share fields filled by page script through getNewsInfo; they stay null until the page
	 * reports them.
	 */
	String url4Share;
	String id4Share;
	String title4Share;
	String type_name4Share;
	String img_a4Share;
	String cont4Share;
	/**
	 * Only stores the values the page reports; onRightClick reads them on the next share tap.
	 */
	@JavascriptInterface
	public void getNewsInfo(String curl_4share, String nid_4share, String title_4share, String tname_4share,  String img_a_4share, String cont_4share) {
		url4Share = curl_4share;
		id4Share = nid_4share;
		title4Share = title_4share;
		type_name4Share = tname_4share;
		img_a4Share = img_a_4share;
		cont4Share = cont_4share;
	}
	
	void startPage() {
		String pms_str = "";
		// The body is form-encoded as pms= followed by JSON with the keys sid, uid, nid, lat and
		// lng, and is posted to url.
		JSONObject jo = new JSONObject();
		try {
			jo.put("sid", MyGloble.getInstance().getSessionKey());
			jo.put("uid", MyGloble.getCurrentUserId());
			jo.put("nid", nid);
			jo.put("lat", MyGloble.screenScaleX);
			jo.put("lng", MyGloble.screenScaleY);
			pms_str = "pms=" + jo.toString();
			// loadCompleted is cleared and the progress bar shown before each post.
			loadCompleted = false;
			mProgressBar.setVisibility(View.VISIBLE);
			mWebView.postUrl(url, pms_str.getBytes());
			// NewsLoadTimeoutTask runs five seconds after every post, refreshes included.
			new Handler().postDelayed(new NewsLoadTimeoutTask(this), 5000L);
		} catch (JSONException e) {
			e.printStackTrace();
			toastLong("系统好像开小差去了，加载失败，请稍后再试。。。", true);
			mProgressBar.setVisibility(View.GONE);
			finish();
		}
		
	}

	private long lastToastTime = 0L;
	@Override
	protected void onDestroy() {
		// Releases the WebView after the base teardown, removing its child views first.
		super.onDestroy();
		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Pull-to-refresh removes the error view, if one was added, and then posts the page again.
		if(view_grp!=null
				&&viewOnPageError!=null)
			view_grp.removeView(viewOnPageError);
		startPage();
	}

}
