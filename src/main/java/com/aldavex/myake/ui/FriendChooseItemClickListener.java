/*
 * Acts on the friend tapped in FriendChooseAct according to chooseType. "0" opens PublishYuYueAct
 * prefilled with that friend; "5" and "6" send chooseContent as a chat message of that type and
 * notify any pending share listener. The activity finishes after every tap, whatever the type.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.utils.AppHelper;

final class FriendChooseItemClickListener implements AdapterView.OnItemClickListener {
	final FriendChooseAct activity;
	FriendChooseItemClickListener(FriendChooseAct activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The contacts index is one less than the click position, so position 3 selects
		// contacts[2].
		MsgFriendEntity item = activity.contacts.get(position - 1);
		if(activity.chooseType.equals("0")){
			Intent tsssIn = new Intent(activity.baseCtx, PublishYuYueAct.class);
			tsssIn.putExtra("tag_uid", item.tag_uid);
			tsssIn.putExtra("PublishYuYueAct_cont", "");
			tsssIn.putExtra("PublishYuYueAct_head", item.head_img);
			tsssIn.putExtra("PublishYuYueAct_mnick", item.nickName);
			activity.startActivity(tsssIn);
		}else if(activity.chooseType.equals("6")){
			AppHelper.sendChatMessage(item.acc, "6",activity.chooseContent );
			if(AppHelper.shareListener != null){
				AppHelper.shareListener.onSucc();
				// The listener is cleared after one call, so a single share triggers onSucc at
				// most once.
				AppHelper.shareListener = null;
			}
			activity.toastShort("已分享给好友", true);
		}else if(activity.chooseType.equals("5")){
			AppHelper.sendChatMessage(item.acc, "5",activity.chooseContent );
			if(AppHelper.shareListener != null){
				AppHelper.shareListener.onSucc();
				AppHelper.shareListener = null;
			}
			activity.toastShort("已分享给好友", true);
		}
		activity.finish();
	
	}
}
