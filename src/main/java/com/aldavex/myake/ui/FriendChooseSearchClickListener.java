/*
 * Filters FriendChooseAct's contacts by the trimmed search text. It uses the same two local
 * queries as FriendChooseHandler, chosen by chooseType, and swaps the result into the adapter.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;

import java.util.ArrayList;

final class FriendChooseSearchClickListener implements View.OnClickListener {
	final FriendChooseAct activity;
	FriendChooseSearchClickListener(FriendChooseAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String searchText = activity.searchInput.getText().toString().trim();
		try {
			if(MyGloble.getInstance().getUserInfo()!=null){
				if(activity.chooseType.equals("0")){
					activity.contacts = MyGloble.messageDao.searchUniqueFriends(MyGloble.getInstance().getUserInfo().getId(), searchText);
				}else{
					activity.contacts = MyGloble.messageDao.searchTypedFriends(MyGloble.getInstance().getUserInfo().getId(), searchText);
				}
			}
			// A null query result is replaced with an empty list, so the adapter and empty view
			// see zero contacts rather than null.
			if (activity.contacts == null) {
				activity.contacts = new ArrayList<MsgFriendEntity>();
			}
			activity.adapter.setItems(activity.contacts);
			activity.updateEmptyView();
		} catch (Exception e) {
			// Any exception is printed and otherwise ignored, so the adapter keeps its previous
			// items unless setItems already ran.
			e.printStackTrace();
		}
	}
}
