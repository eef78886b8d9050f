/*
 * Checks the search text and starts a background SearchUserTask for it. No request is made when
 * the text is empty or names the signed-in user.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.base.MyGloble;

final class FriendAddSearchClickListener implements View.OnClickListener {
	final FriendAddAct activity;
	FriendAddSearchClickListener(FriendAddAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String key = activity.searchInput.getText().toString();
		if (key==null||key.equals("")) {
			activity.toastShort("亲，请输入需要查找的 ID，手机号或者用户名。", true);
		} else if (MyGloble.userInfo != null
				&& (key.equals(MyGloble.getCurrentUserId()) || key
						.equals(MyGloble.userInfo.getAcc()))) {
			activity.toastShort("亲，不能添加自己为好友哦。", true);
		} else {
			Thread searchThread = new Thread(new SearchUserTask(activity, key));
			searchThread.start();
		}
	}

}
