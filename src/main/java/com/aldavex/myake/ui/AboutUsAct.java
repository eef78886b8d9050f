/*
 * "About us" screen. onCreate binds six clickable rows and fills in the app version. onClick sends
 * each row to one of four places: the intro screen, a share sheet, the phone dialer, or an
 * AboutWeAct page chosen by the "flag" extra. phoneView is kept as a field because the dial action
 * reads the number shown in it at click time.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;

public class AboutUsAct extends BaseActivity implements View.OnClickListener {

	@Override
	public int getLayoutId() {
	 
		return R.layout.about_us;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	 
		super.onCreate(savedInstanceState);
		setTitleMSG("关于我们");
		setLeftDarw(R.drawable.a8_icon);
		TextView versionView = (TextView) findViewById(R.id.version_text);
		findViewById(R.id.xintiao).setOnClickListener(this);
		findViewById(R.id.share_goodhao).setOnClickListener(this);
		phoneView = (TextView) findViewById(R.id.phone_text);
		phoneView.setOnClickListener(this);
		findViewById(R.id.guanwang).setOnClickListener(this);
		findViewById(R.id.md_descp).setOnClickListener(this);
		findViewById(R.id.xieyi).setOnClickListener(this);
		versionView.setText(getVersionName());
	}

	private TextView phoneView;

	@Override
	public void confRsult(Message m) {

	}

	/**
	 * Falls back to "1.0.0" when the package info lookup throws, so the version label always gets
	 * a string.
	 */
	private String getVersionName() {
		String s = "1.0.0";
		try {
			s = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xintiao:
			// IntroduceActivity receives flag 1; its meaning is decided in that activity.
			Intent introIntent = new Intent(AboutUsAct.this, IntroduceActivity.class);
			introIntent.putExtra("flag", 1);
			startActivity(introIntent);
			break;
		case R.id.share_goodhao:
			AboutUsShareListener listener = new AboutUsShareListener(AboutUsAct.this);
			String title = "Hi,向您推荐齿联医生";
			MyGloble.getInstance();
			// For a logged-in user the share title starts with the nickname. String.valueOf turns
			// a null nickname into the text "null" instead of throwing.
			if (MyGloble.getUserInfo() != null) {
				MyGloble.getInstance();
				String name = MyGloble.getUserInfo().getNickName();
				title = new StringBuilder(String.valueOf(name)).append(" 向您推荐齿联医生").toString();
			}

			String desc = "齿联医生： 成就牙医的尊严与梦想！";
			String url = "http://app.dentalapp.example/web/share.php";
			// No image is attached, and showPlat false is passed so the platform choice is not
			// shown.
			String photo = null;
			boolean showPlat = false;
			AppHelper.shareContent(baseCtx, title, photo, desc, url, null, showPlat, listener);
			break;
		case R.id.phone_text:
			// The dial URI is built from the trimmed text shown in the view, so changing that text
			// changes the number dialed. ACTION_DIAL only opens the dialer with the number filled
			// in; it does not place the call.
			Uri telUri = Uri.parse(new StringBuilder("tel:").append(phoneView.getText().toString().trim()).toString());
			Intent callActIntent = new Intent(Intent.ACTION_DIAL, telUri);
			callActIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(callActIntent);
			break;
		case R.id.guanwang:
			// Flags 0, 1 and 2 select the website, the feature introduction and the terms page in
			// AboutWeAct.
			Intent goodIntent = new Intent(AboutUsAct.this, AboutWeAct.class);
			goodIntent.putExtra("flag", 0);
			startActivity(goodIntent);
			break;
		case R.id.md_descp:
			Intent shareIntent = new Intent(AboutUsAct.this, AboutWeAct.class);
			shareIntent.putExtra("flag", 1);
			startActivity(shareIntent);
			break;
		case R.id.xieyi:
			Intent agterIntent = new Intent(AboutUsAct.this, AboutWeAct.class);
			agterIntent.putExtra("flag", 2);
			startActivity(agterIntent);
			break;
		default:

			break;
		}
	}

}
