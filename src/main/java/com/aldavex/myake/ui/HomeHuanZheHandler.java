/*
 * Main-thread handler for the patient home screen. On message 42 it fills the
 * HomeHuanZheActivity's patient fields and header views from the person object in the reply, and
 * then may swap in a fresh ConsultChatFragment. Every message first hides the progress indicator.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.fragment.ConsultChatFragment;
import com.aldavex.utils.NullSafeStrings;

import org.json.JSONObject;

final class HomeHuanZheHandler extends Handler {

	final HomeHuanZheActivity activity;

	HomeHuanZheHandler(HomeHuanZheActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		// This runs for any what value, including values that have no case.
		activity.hideProgress();
		switch (msg.what) {
		case 42:
			JSONObject data = (JSONObject) msg.obj;
			if (data != null) {

				JSONObject personObj = data.optJSONObject("obj");
				// A reply without obj is treated as bad data: a toast is shown and the screen
				// closes, which skips the fragment refresh.
				if (personObj == null) {
					activity.toastShort("数据错误,请稍后再试", true);
					activity.finish();
					break;
				}
				String icon = personObj.optString("head_img");
				String nickName = personObj.optString("real_name");
				int sex = personObj.optInt("sex");
				String sexStr = "男";
				// Any sex value other than 1, including a missing one (which reads as 0), gives
				// the second label.
				if (sex != 1) {
					sexStr = "女";
				}

				String old = personObj.optString("age");
				activity.patientTel = personObj.optString("mobile");
				activity.birthday = personObj.optString("birthday");
				activity.birthday = NullSafeStrings.nullToEmpty(activity.birthday);

				// The call button and phone text are set up only for a number that, after
				// trimming, is neither empty nor the text null; otherwise they keep their earlier
				// state.
				if (null != activity.patientTel
						&& !"".equals(activity.patientTel.trim())
						&& !"null".equals(activity.patientTel.trim())) {
					activity.callButton.setOnClickListener(activity);
					activity.phoneView.setTextColor(0xFF000000);
					activity.callButton
							.setImageResource(R.drawable.call_phone_btn);
					activity.phoneView.setText(activity.patientTel + "");
				}
				String myTxt = personObj.optString("my_txt");
				activity.headImg = icon;
				activity.extraData = myTxt;
				activity.patientName = nickName;
				activity.patientCode = personObj.optString("acc");

				activity.patientType = personObj.optString("type");

				// The follow icon is shown for type wx or app; for any other type the edit
				// button's visibility is left as it was.
				if ("wx".equals(activity.patientType)) {
					activity.editButton.setVisibility(View.VISIBLE);
					activity.editButton
							.setImageResource(R.drawable.wx_follow_icon);
				} else if ("app".equals(activity.patientType)) {
					activity.editButton.setVisibility(View.VISIBLE);
					activity.editButton
							.setImageResource(R.drawable.app_follow_icon);
				}
				activity.patientRemark = personObj.optString("remark");

				if (icon != null && !"".equals(icon)) {
					MyGloble.imageLoader.displayImage(MyGloble.getImageUrl(
							activity.baseCtx, icon), activity.avatarView,
							MyGloble.bigImageOptions);
				}
				activity.nameView.setText(nickName + "");

				// Age is shown and stored only when it is neither empty nor the text null. For
				// example, age 30 gives the sex label, two spaces and 30; no age gives the label,
				// one space and an empty patientAge.
				if (old != null && !"".equals(old) && !"null".equals(old)) {
					activity.remarkView.setText(sexStr + "  " + old);
					activity.patientAge = old;
				} else {
					activity.remarkView.setText(sexStr + " ");
					activity.patientAge = "";
				}
				activity.patientSex = sexStr;
			}
			// needRefresh is cleared after one replacement, so a later message 42 does not rebuild
			// the chat fragment. This step also runs when msg.obj is null.
			if (activity.needRefresh) {
				activity.fragmentManager.beginTransaction()
						.replace(R.id.fragment_container, new ConsultChatFragment()).commit();
				activity.needRefresh = false;
			}

			break;
		}
	}
}
