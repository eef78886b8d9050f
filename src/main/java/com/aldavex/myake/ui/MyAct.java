/*
 * Builds the "我的" profile screen from the user held in MyGloble and routes each row tap to its own
 * screen. onCreate may first reopen a screen whose class name was saved in preferences, then binds
 * the views and hides rows the current user's flags rule out. onClick checks login, and for points
 * or exchange also authentication, before opening anything. The exchange row posts the user id
 * from a background SendTask to this activity's handler, which also gets a delayed MyActEmptyTask;
 * onResume re-reads the user so edits made elsewhere show on return.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PrefUtils;

import org.json.JSONObject;

/**
 * 我的
 */
public class MyAct extends BaseActivity implements View.OnClickListener {

	private ImageView headImage;

	private TextView nickNameText;

	private TextView jobNameText;

	private View countManageRow;

	private View clicManageRow;

	private ViewGroup editInfoRow;

	private ViewGroup aboutRow;

	private ViewGroup settingsRow;

	private ViewGroup exchangeRow;

	private ViewGroup pointsRow;

	public void confRsult(Message msg) {

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default is true, so a missing preference never triggers the reopen below; only a
		// stored false does.
		boolean isB = PrefUtils.getBoolean(baseCtx, "onSaveInstanceState",
				"onSaveInstanceState_key", true);

		// Only runs when the system is recreating this activity from saved state, then starts the
		// screen whose class name was stored, flagged with isReback.
		if (savedInstanceState != null && !isB) {
			try {
				String currentName = PrefUtils.getString(baseCtx,
						"act_name_back", "act_name_back_key",
						"");
				// An empty or missing name means no screen to reopen; a name that no longer
				// resolves to a class is only printed and the screen still builds normally.
				if (currentName != null && !"".equals(currentName)) {
					Class<?> staleClz = Class.forName(currentName);
					Intent staleIntent = new Intent(this, staleClz);
					staleIntent.putExtra("isReback", true);
					startActivity(staleIntent);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		headImage = (ImageView) findViewById(R.id.my_usereheadiamge);

		jobNameText = (TextView) findViewById(R.id.my_jobname);

		nickNameText = (TextView) findViewById(R.id.my_username);

		aboutRow = (ViewGroup) findViewById(R.id.my_aboutus);

		settingsRow = (ViewGroup) findViewById(R.id.my_set);

		exchangeRow = (ViewGroup) findViewById(R.id.my_exchange);

		pointsRow = (ViewGroup) findViewById(R.id.my_myintegral);

		clicManageRow = findViewById(R.id.my_clickmanage);

		countManageRow = findViewById(R.id.my_countmanage);

		editInfoRow = (ViewGroup) findViewById(R.id.my_edit);

		ImageView leftImg = (ImageView) findViewById(R.id.common_head_left);
		TextView title = (TextView) findViewById(R.id.common_head_title);

		title.setText("我的");
		leftImg.setImageResource(R.drawable.clearwaring);
		// The left header icon is shown.
		leftImg.setVisibility(View.VISIBLE);

		headImage.setOnClickListener(this);

		aboutRow.setOnClickListener(this);

		settingsRow.setOnClickListener(this);

		editInfoRow.setOnClickListener(this);

		exchangeRow.setOnClickListener(this);

		clicManageRow.setOnClickListener(this);

		countManageRow.setOnClickListener(this);

		pointsRow.setOnClickListener(this);

		View renZhengRow = findViewById(R.id.my_renzheng);

		renZhengRow.setOnClickListener(this);

		// The authentication row is shown by default and hidden only for a logged-in user whose
		// is_auth is true.
		MyGloble.getInstance();
		if (MyGloble.getUserInfo() != null) {
			MyGloble.getInstance();
			if (MyGloble.getUserInfo().getIs_auth()) {
				renZhengRow.setVisibility(View.GONE);
			}
		}

		// Any isContracted value other than exactly "CONTRACTED" hides the account management row;
		// with no user it stays visible.
		MyGloble.getInstance();
		if (MyGloble.getUserInfo() != null) {
			MyGloble.getInstance();
			if (!MyGloble.getUserInfo().getIsContracted()
					.equals("CONTRACTED")) {
				countManageRow.setVisibility(View.GONE);
			}
		}

		refreshUserInfo();

	}

	/**
	 * Fills the avatar, job title and nickname from MyGloble's current user and does nothing when
	 * there is none.
	 */
	private void refreshUserInfo() {

		MyGloble.getInstance();
		if (MyGloble.getUserInfo() != null) {

			MyGloble.getInstance();
			UserInfo userInfo = MyGloble.getUserInfo();

			// With a null or empty head_img the avatar is left as it was, so the layout's default
			// picture stays.
			if (userInfo.getHead_img() != null
					&& !"".equals(userInfo.getHead_img())) {

				String imgUrl = MyGloble.getImageUrl(baseCtx,
						userInfo.getHead_img());

				AppHelper.loadImageByType(imgUrl, R.drawable.usereg, headImage);
			}

			// String concatenation turns a null job name into the text "职称:null", and the same
			// holds for a null nickname below.
			jobNameText.setText("职称:" + userInfo.getJob_name());

			nickNameText.setText("" + userInfo.getNickName());

		}
	}

	/**
	 * Each tap opens at most one screen; about and settings open without a login check, and every
	 * other row needs isLoginTips(true) to return true.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.my_usereheadiamge:

			if (isLoginTips(true)) {

				intent = new Intent(baseCtx, UpdateInfoAct.class);

				startActivity(intent);

			}
			break;
		case R.id.my_aboutus:

			intent = new Intent(baseCtx, AboutUsAct.class);

			startActivity(intent);

			break;
		case R.id.my_countmanage:

			if (isLoginTips(true)) {

				intent = new Intent(baseCtx, CountManageAct.class);

				startActivity(intent);
			}

			break;
		case R.id.my_set:

			intent = new Intent(baseCtx, SettingAct.class);

			startActivity(intent);

			break;
		case R.id.my_edit:

			if (isLoginTips(true)) {

				intent = new Intent(baseCtx, UpdateInfoAct.class);

				startActivity(intent);
			}

			break;
		case R.id.my_renzheng:

			if (isLoginTips(true)) {

				intent = new Intent(baseCtx, RenZhengAct.class);

				startActivity(intent);

			}

			break;
		case R.id.my_clickmanage:

			if (isLoginTips(true)) {

				intent = new Intent(baseCtx, ClicManageAct.class);
				startActivity(intent);
			}

			break;
		case R.id.my_myintegral:

			// Points needs both a login and is_auth; the break inside the check leaves the switch,
			// so showAuthDialog runs only when the user is missing or not authenticated.
			if (isLoginTips(true)) {
				MyGloble.getInstance();
				if (MyGloble.getUserInfo() != null) {
					MyGloble.getInstance();
					if (MyGloble.getUserInfo().getIs_auth()) {
						intent = new Intent(baseCtx, MyPointsAct.class);
						startActivity(intent);
						break;
					}
				}
				showAuthDialog();
			}

			break;
		case R.id.my_exchange:

			if (isLoginTips(true)) {

				MyGloble.getInstance();
				if (MyGloble.getUserInfo() != null) {
					MyGloble.getInstance();
					// Exchange follows the same gate as points, and the inner break skips the
					// authentication dialog.
					if (MyGloble.getUserInfo().getIs_auth()) {

						String sub = "http://app.service.example/m/duiba_url.php";

						JSONObject jbobj = buildUidParams();

						// The request runs off the main thread, and SendTask is handed the
						// activity's handler plus the two message codes it is built with.
						new Thread(new SendTask(jbobj, sub, handler, baseCtx,
								1001, 1002))
								.start();

						// Posted on the same handler, so MyActEmptyTask runs on the main thread
						// ten seconds after the request starts.
						handler.postDelayed(new MyActEmptyTask(this), 10000);

						break;
					}
				}

				showAuthDialog();

			}

			break;

		default:
			break;
		}

	}

	/**
	 * Builds {"uid": current user id}; if put throws, the error is printed and the object is
	 * returned without the field.
	 */
	private static JSONObject buildUidParams() {
		JSONObject jbobj = new JSONObject();
		try {

			jbobj.put("uid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jbobj;
	}

	Dialog loginDialog;

	/**
	 * Asks the user to start authentication; the confirm and dismiss listeners both receive this
	 * activity, and the dialog is kept in loginDialog.
	 */
	private void showAuthDialog() {

		loginDialog = AppHelper
				.createConfirmDialog(
						this,
						"温馨提示",
						"'我的积分' & '积分商城' 需要通过认证才能访问，请确认是否开始认证？",
						"认证", "取消", new MyActAuthClickListener(this),
						new MyActDismissListener(this));

		loginDialog.show();

	}

	public int getLayoutId() {
		return R.layout.my_activity;
	}

	long lastClickTime = 0l;

	/**
	 * Created as a field so it exists before onClick can pass it to SendTask or post
	 * MyActEmptyTask on it.
	 */
	final Handler handler = new MyActHandler(this);

	/**
	 * Re-reading MyGloble here lets changes made on the edit screen appear when the user comes
	 * back.
	 */
	public void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	public void onLeftClick() {
		finish();
	}

	public void onRightClick() {
	}
}
