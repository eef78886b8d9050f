/*
 * Default CreditsListener for the credits mall. It sends a login request to LoginAct and stores
 * new credits on the cached user info. It also shares through AppHelper, and it copies a coupon
 * code to the clipboard and confirms with a toast.
 */
package com.aldavex.myake.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;

/**
 * 积分商城页面的请求：未登录时去登录，积分变化时更新本地积分，分享，复制券码
 */
final class AppCreditsListener implements CreditsListener {

	@Override
	public void onLoginClick(CreditActivity activity, WebView webView, String url) {
		Intent intent = new Intent(activity, LoginAct.class);
		intent.putExtra("LOGINACT_INTENT_RETURN_EN", true);
		activity.startActivity(intent);
	}

	@Override
	public void onLocalRefresh(WebView webView, String credits) {
		// The credits text is trimmed and parsed as an int, so " 120 " stores 120. Non-numeric
		// text throws NumberFormatException, which is swallowed and leaves the score as it was,
		// and with no user info nothing changes.
		try {
			if (MyGloble.getUserInfo() != null)
				MyGloble.getUserInfo().setScore(Integer.parseInt(credits.trim()));
		} catch (NumberFormatException e) {
		}
	}

	@Override
	public void onShareClick(WebView webView, String title, String content, String url, String picurl) {
		AppHelper.shareContent(webView.getContext(), title, picurl, content, url, null, false, null);
	}

	@Override
	public void onCopyCode(WebView webView, String code) {
		ClipboardManager cm = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(code);
		Toast.makeText(webView.getContext(), "已复制：" + code, Toast.LENGTH_SHORT).show();
	}
}
