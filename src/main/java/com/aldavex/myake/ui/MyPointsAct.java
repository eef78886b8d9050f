/*
 * Shows the user's points page in a pull-to-refresh WebView. loadPointsPage shows the progress
 * bar, clears loadFailed, copies the app's session cookie onto the page URL, starts the load and
 * schedules a MyPointsLoadTask five seconds later. Pulling to refresh first removes the inherited
 * error view from errorLayout, then runs the same load again. MyPointsWebListener gets this
 * activity and can write the flag through setPageLoaded.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * 我的积分
 * 
 */
public class MyPointsAct extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<WebView> {

	WebView webView;

	PullToRefreshWebView pullToRefreshWebView;

	ProgressBar progressBar;

	boolean loadFailed = false;

	RelativeLayout errorLayout;

	public void confRsult(Message msg) {

	}

	public void onClick(View v) {

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLeftDarw(R.drawable.clearwaring);
		setTitleMSG("我的积分");

		progressBar = (ProgressBar) findViewById(R.id.common_progress);

		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.common_web);

		// The actual WebView lives inside the pull-to-refresh wrapper; the client and settings
		// must go on this inner view.
		webView = pullToRefreshWebView.getRefreshableView();

		pullToRefreshWebView.setOnRefreshListener(this);

		errorLayout = (RelativeLayout) findViewById(R.id.error_layout);

		HtmlWebViewClient client = new HtmlWebViewClient();
		client.setWebPageListener(new MyPointsWebListener(this));
		webView.setWebViewClient(client);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		loadPointsPage();
	}

	private void loadPointsPage() {
		// Every load, first or refresh, starts with the progress bar shown and loadFailed reset to
		// false.
		progressBar.setVisibility(View.VISIBLE);
		loadFailed = false;
		if (MyGloble.getInstance().getSessionCookie() != null) { // the page finds the user by the session
			// The cookie is set before loadUrl so it goes with the first request; when there is no
			// session cookie the page loads without one.
			CookieManager.getInstance().setCookie("https://app.service.example/web/point_rules.php",
					MyGloble.getInstance().getSessionCookie());
		}
		webView.loadUrl("https://app.service.example/web/point_rules.php");
		// The Handler is created on the main thread here, so the task runs on the main thread five
		// seconds after each load starts.
		new Handler().postDelayed(new MyPointsLoadTask(MyPointsAct.this), 5000);
	}

	/** the page has finished: MyPointsLoadTask then leaves the refresh and progress bar alone */
	final void setPageLoaded(boolean loaded) {
		// Writes the argument straight into loadFailed, the same flag loadPointsPage resets to
		// false.
		loadFailed = loaded;
	}

	public void onLeftClick() {
		finish();
	}

	public void onRightClick() {
	}

	public int getLayoutId() {
		return R.layout.my_points;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back always closes the screen and consumes the key, so the WebView's own history is
		// never walked back.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Removing the error view before reloading stops a failed earlier load from leaving its
		// error view on screen.
		if (errorLayout != null && viewOnPageError != null) {
			errorLayout.removeView(viewOnPageError);
		}
		loadPointsPage();

	}

}
