/*
 * Shows the user's QR code page in a pull-to-refresh WebView. When the profile allows it, the page
 * can be switched to an offline share page. initView decides whether the RadioGroup switcher
 * appears, wires the web clients, turns on JavaScript and exposes this activity to page script as
 * "test". startPage picks the URL from isErWeiMa, sets the session cookie, loads the page and
 * posts a 5-second ErWeiMaTimeoutRunnable. The share button calls the page's shareQr(), and the
 * page can answer through shareQrCode. onDestroy removes pending timeouts and destroys the
 * WebView.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.FriendListPollTask;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * 二维码显示
 */
public class ErWeiMaActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener<WebView> {
	private RadioGroup mRg;
	public static final String INTENT_CODE = "code_key";

	//内嵌网页，用于封装二维码
	ProgressBar mProgressBar;
	WebView mWebView;
	ViewGroup web_grp;
	
	public static final int FAIL = 0;
	public static final int SUCCESS = 1;
	PullToRefreshWebView pWebView;

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		mRg = (RadioGroup) findViewById(R.id.rg_qr_group);
		setLeftDarw(R.drawable.back_btn);
		setRightDarw(R.drawable.share_ico);


		mProgressBar = (ProgressBar)findViewById(R.id.web_progressbar);
		web_grp = (ViewGroup)findViewById(R.id.web_grp);
		pWebView = (PullToRefreshWebView)findViewById(R.id.web_pull_refresh);
		mWebView = pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		
		MyGloble.getInstance();
		if(MyGloble.getUserInfo()!=null)
		{
			MyGloble.getInstance();
			// The switcher appears only when user info exists, show_enabled is "1" and show_url is
			// non-empty. Every other case sets the title "我的二维码" and hides the group.
			if("1".equals(MyGloble.getUserInfo().getShow_enabled()))
			{
			// 有线下分享地址时才显示二维码切换控件
			if(!"".equals(MyGloble.getInstance().getUserInfo().getShow_url())&&MyGloble.getInstance().getUserInfo().getShow_url()!=null){
				// 显示
				mRg.setVisibility(View.VISIBLE);
				mRg.setOnCheckedChangeListener(this);
				setTitleMSG("");
			}else{
				// 隐藏
				setTitleMSG("我的二维码");
				mRg.setVisibility(View.GONE);
			}
			}else{
				setTitleMSG("我的二维码");
				mRg.setVisibility(View.GONE);
			}
		}else{
			setTitleMSG("我的二维码");
			mRg.setVisibility(View.GONE);
		}

		// Page events go through HtmlWebViewClient to ErWeiMaWebClient, which holds this activity.
		HtmlWebViewClient client = new HtmlWebViewClient();
		client.setWebPageListener(new ErWeiMaWebClient(this));
		mWebView.setWebViewClient(client);
		mWebView.setWebChromeClient(new CustomChromeClient());

		mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
		mWebView.setVerticalScrollBarEnabled(false); //垂直不显示装载内容大小的小方块
		
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Only methods marked @JavascriptInterface, here shareQrCode, can be called from the page
		// under the name "test".
		mWebView.addJavascriptInterface(this, "test");
		mWebView.getSettings().setAppCacheEnabled(true);
		// On 4.1 and later, images load automatically and universal access from file URLs is
		// turned off. Below that, images are not loaded.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // 最低支持到android 4.1 否则隐藏图片
			mWebView.getSettings().setLoadsImagesAutomatically(true);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false); // 隐藏图片
		}
		
		// The first load uses the QR page, because isErWeiMa starts true.
		startPage();

	}

	/**
	 * Called by page script, which the platform runs off the UI thread. The page supplies the
	 * share JSON, picture, title and summary, and ErWeiMaShareSuccListener receives the result.
	 */
	@JavascriptInterface
	public void shareQrCode(String json, String sharePic, String shareTitle, String shareSumm) {
		ErWeiMaShareSuccListener shareSucc = new ErWeiMaShareSuccListener(this);
		AppHelper.shareContent(baseCtx, shareTitle, sharePic, shareSumm, json, null, false, shareSucc);
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id leads to a reload. An unknown id keeps the current mode.
		switch (checkedId) {
		case R.id.rb_qr_image:
			// 切换到二维码视图
			isErWeiMa = true;
			break;
		case R.id.rb_qr_offline:
			// 切换到线下分享视图
			isErWeiMa = false;
			break;
		}
		startPage();
	}
	boolean loadCompleted = false;
	boolean isErWeiMa = true;
	/**
	 * Shows the progress bar and resets loadCompleted before each load.
	 */
	void startPage(){
		mProgressBar.setVisibility(View.VISIBLE);
		if(isErWeiMa){
			url = "http://app.dentalapp.example/web/qr_code.php";
		}else{
			// Offline mode reads show_url; the switcher that leads here is shown only when that
			// URL is non-empty.
			url = MyGloble.getInstance().getUserInfo().getShow_url();
		}
		loadCompleted = false;
		// The cookie is set for the exact URL before loadUrl, so this request carries it.
		if (MyGloble.getInstance().getSessionCookie() != null) { // the page finds the user by the session
			CookieManager.getInstance().setCookie(url, MyGloble.getInstance().getSessionCookie());
		}
		mWebView.loadUrl(url);
		// Each call posts its own timeout without removing earlier ones. onDestroy clears all of
		// them.
		mTimeoutHandler.postDelayed(new ErWeiMaTimeoutRunnable(this), 5000);
		
	}
	private String url;
	private final Handler mTimeoutHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	@Override
	public void finish() {
		super.finish();
		if(isNetworkAvailable())
		{
			new Thread(new FriendListPollTask(null, baseCtx,false)).start();
		}
	}

	@Override
	public void onLeftClick() {
		finish();
		
	}

	@Override
	public void onRightClick() {
		// Offline, a toast is shown and no script runs.
		if(!isNetworkAvailable())
		{
			toastShort("网络错误,检查网络后重试",true);
			return;
		}
		if(mWebView != null){
			mWebView.loadUrl("javascript:shareQr()");
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Removes the error view, if one was added, before reloading.
		if(web_grp!=null && viewOnPageError != null){
			web_grp.removeView(viewOnPageError);
		}
		startPage();
	}

	@Override
	public void confRsult(Message msg) {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_erweima;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending timeouts are removed so none runs against the destroyed WebView.
		mTimeoutHandler.removeCallbacksAndMessages(null);
		if(mWebView != null){
			mWebView.removeAllViews();
			mWebView.destroy();
		}
	}
	
	

}
