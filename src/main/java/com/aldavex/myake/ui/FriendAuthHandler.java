/*
 * Runs on the UI thread to apply the outcomes of request-list loads and decisions to
 * FriendAuthActivity. Every message first hides progress and ends any pull-to-refresh. Message 1
 * shows the loaded requests, 15 removes the accepted row and sends a chat notice, and 16 reports a
 * result code.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.FriendAuthEntity;
import com.aldavex.myake.net.FriendListPollTask;
import com.aldavex.utils.AppHelper;

final class FriendAuthHandler extends Handler {
	final FriendAuthActivity activity;

	FriendAuthHandler(FriendAuthActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
		activity.hideProgress();
        if(activity.refreshList!=null){
        	activity.refreshList.onRefreshComplete();
        }
        switch (msg.what) {
        case 1:
        	FriendAuthActivity.showRequests(activity);
            break;
        case 15:
        	activity.toastShort("添加成功", true);
        	// The chat notice is sent before removeItem because the entry is looked up by
        	// currentPage; removing it first would shift a different row into that slot.
        	AppHelper.sendChatMessage(activity.adapter.getItem(activity.currentPage).acc, "4",null);
        	activity.adapter.removeItem(activity.currentPage);
        	if(activity.adapter.getCount()==0){
        		AppHelper.clearNewFriends(activity.baseCtx);
        	}
        	// After an acceptance, a background FriendListPollTask refetches the friend list and
        	// reports to the activity's handler.
        	activity.loading();
			new Thread(new FriendListPollTask(activity.handler, activity.baseCtx, false)).start();
            break;
        case 16:
        	// obj carries the result code returned by the server
        	int res=(Integer)msg.obj;
        	// Code 2 is the only result that removes the row. Codes -1, -2 and -3 each get their
        	// own toast, and any other value, such as the 9 posted on local failures, gets the
        	// generic failure toast.
        	if(res==2){
        		activity.adapter.removeItem(activity.currentPage);
        		if(activity.adapter.getCount()==0){
            		AppHelper.clearNewFriends(activity.baseCtx);
            	}
        		activity.toastShort("拒绝好友成功", true);
        	}else if(res==-1){
        		activity.toastShort("记录不存在", true);
        	}else if(res==-2){
        		activity.toastShort("已是好友", true);
        	}else if(res==-3){
        		activity.toastShort("拒绝好友失败", true);
        	}else{
        		activity.toastShort("添加失败", true);
        	}
        	
        	break;
        }
    }
}
