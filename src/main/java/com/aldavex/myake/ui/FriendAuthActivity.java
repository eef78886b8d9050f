/*
 * Lists incoming friend requests. On every resume the list is put in pull-from-start mode and a
 * refresh is forced, which goes through the pull listener to fetchRequests and FriendAuthListTask.
 * Actions on an item reach FriendAuthActionListener, and loadRequests starts an AuthSubmitTask
 * with a flag and a group id. showRequests pushes requests into the adapter. When no requests are
 * left, it clears the new-friend marker and shows a retry panel. The tasks, listeners and
 * FriendAuthHandler are separate classes built on this activity.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.FriendAuthAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.FriendAuthEntity;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请列表
 */
public class FriendAuthActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	PullToRefreshListView refreshList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("好友申请");
		setLeftDarw(R.drawable.back_btn);
		
		refreshList = (PullToRefreshListView) findViewById(R.id.right_drawer_friends_list);
		noDataLayout = (RelativeLayout) findViewById(R.id.friend_chose_act_ndl);
		
		// 上拉和下拉都可刷新
		refreshList.setMode(Mode.BOTH);
		// 设置监听
		refreshList.setOnRefreshListener(this);
		requests = new ArrayList<FriendAuthEntity>();
		adapter = new FriendAuthAdapter(baseCtx, requests);
		refreshList.setAdapter(adapter);
		
		// Item actions go to this activity through FriendAuthActionListener.
		adapter.setListener(new FriendAuthActionListener(this));
	}

	
    @Override
    protected void onResume() {
    	super.onResume();
    	if(refreshList != null){
    		// Pull-from-start mode makes setRefreshing run the top refresh. A refresh still
    		// showing is completed first so a new one can start.
    		refreshList.setMode(Mode.PULL_FROM_START);
    		if(refreshList.isRefreshing()){
    			refreshList.onRefreshComplete();
    		}
    		refreshList.setRefreshing();
    	}
    };
	/**
	 * Shows loading() and sends the request off the UI thread. Offline, only a toast is shown.
	 */
	final void loadRequests(int psFlag, String grpId){
		if(isNetworkAvailable()){
			loading();
			new Thread(new AuthSubmitTask(FriendAuthActivity.this, psFlag, grpId)).start();
		}else{
			toastShort("您的网络不给力噢...", true);
		}
	}

	static void submitRequest(FriendAuthActivity activity, int psFlag, String grpId) {
		// Starts loadRequests with flag 1 and the given group id.
		activity.loadRequests(1, grpId);
	}

	/**
	 * 刷新列表数据，没有申请时显示无数据界面
	 */
	static void showRequests(FriendAuthActivity activity) {
		if(activity.adapter != null){
			activity.adapter.setItems(activity.requests);
		}
		// With no requests, the new-friend marker is cleared and a retry panel is shown.
		if(activity.adapter.getCount() == 0){
			AppHelper.clearNewFriends(activity.baseCtx);
			activity.showNodata(activity.noDataLayout, new FriendAuthRefreshClickListener(activity), "没有好友申请", "重试",
					13);
		}else{
			activity.hideNodata(activity.noDataLayout);
		}
	}

	@Override
	public void onLeftClick() {
		finish();

	}

	@Override
	public void onRightClick() {
	}
	
	// 好友申请列表
	List<FriendAuthEntity> requests;
	FriendAuthAdapter adapter;
	
	RelativeLayout noDataLayout;
	
	
	
	/**
	 * Unlike loadRequests, this calls no loading(); offline it only shows a toast.
	 */
	private void fetchRequests(){
		if(isNetworkAvailable()){
			
			new Thread(new FriendAuthListTask(FriendAuthActivity.this)).start();
		}else{
			toastShort("您的网络不给力噢...", true);
		}
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull from the top resets offset to the first page. A pull from the bottom leaves
		// offset as it is.
		offset = 0;
		fetchRequests();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fetchRequests();
	}

	View contentView;
	

	@Override
	public int getLayoutId() {
		// Inflates a new contentView on every call.
		contentView = LayoutInflater.from(baseCtx).inflate(R.layout.activity_new_friend_request,null);
		return R.layout.activity_new_friend_request;
	}
	
	String keyword = "";
	int currentPage = 0, offset = 0;
	final Handler handler = new FriendAuthHandler(FriendAuthActivity.this);
	

	
	@Override
	public void confRsult(Message msg) {
		
		// Message 16 triggers loadRequests with flag 2 and group "0".
		switch (msg.what) {
		case 16:
			loadRequests(2,"0");
			break;
		}
	}
	
}
