/*
 * Shows the user's friends grouped in an expandable list and runs the add, move, delete and
 * create-group actions around it. Group data comes from local storage through MsgGroupEntity and
 * the message DAO, or from the server through FriendListPollTask when a reload is needed. The
 * request runnables post result codes to the shared handler, which hides progress, ends
 * pull-to-refresh and shows the result. Dialog answers arrive through confRsult, and fields such
 * as selectedUid, pendingDeleteUid, newGroupName and selectedUtype carry the chosen values from
 * the UI thread to the worker runnables.
 */
package com.aldavex.myake.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ExpandableFriendAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.GroupManageFragment;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.net.FriendListPollTask;
import com.aldavex.myake.ui.GroupManageActivity;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.MyExplandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脉好友分组列表
 */
public class FriendGroupFragment extends GroupManageFragment implements View.OnClickListener,
		OnRefreshListener<ScrollView> {

	private MyExplandableListView listView;
	private ExpandableFriendAdapter adapter;
	/**
	 * Groups in display order; ChildClickCallback indexes it by group and child position, so it
	 * must match what the adapter was built from.
	 */
	List<MsgGroupEntity> groupList;
	View emptyView;
	/**
	 * Root view returned by createContentView and the anchor for every popup this fragment opens.
	 */
	View rootView2;
	private ViewGroup headerLayout;
	View footerView;
	private ViewGroup groupLayout;
	private ViewGroup addFriendLayout;
	ImageView newFriendTips;
	View headerView;
	PullToRefreshScrollView refreshLayout;
	/**
	 * Target uid of a friend request; it is set before the add runnable starts and read by that
	 * runnable on its worker thread.
	 */
	String selectedUid = "";
	/**
	 * Uid held between the delete button and the confirmation answered in confRsult case 41.
	 */
	String pendingDeleteUid = "";
	String newGroupName = "";
	int selectedUtype = 0;
	BroadcastReceiver friendUpdateReceiver = new FriendUpdateReceiver(this);
	/**
	 * Every request runnable posts its results here; the handler takes the looper of the thread
	 * that builds the fragment.
	 */
	final Handler handler = new FriendGroupHandler(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws when the receiver is not registered, so a failure here is only
		// logged.
		try {
			baseAct.unregisterReceiver(friendUpdateReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter("action_update_ren_mai_friend_list");
		filter.addAction("com.aldavex.myake.action_new_friend_tips");
		// Registered on the host activity in onCreate and released in onDestroy, so broadcasts are
		// heard even while this fragment is not visible.
		baseAct.registerReceiver(friendUpdateReceiver, filter);
	}

	@Override
	@SuppressLint("InflateParams")
	public final View createContentView(LayoutInflater inflater) {
		rootView2 = inflater.inflate(R.layout.activity_friend_list, null);
		View root = rootView2;
		headerView = LayoutInflater.from(baseAct).inflate(R.layout.header_friend_list, null);
		headerLayout = (ViewGroup) headerView.findViewById(R.id.header);
		headerLayout.setOnClickListener(new SearchClickListener(this));
		footerView = LayoutInflater.from(baseAct).inflate(R.layout.footer_friend_list, null);
		addFriendLayout = (ViewGroup) footerView.findViewById(R.id.add_friend);
		groupLayout = (ViewGroup) footerView.findViewById(R.id.group_manage);
		newFriendTips = (ImageView) footerView.findViewById(R.id.new_friend);
		if (AppHelper.hasNewFriendsFlag(baseAct)) {
			newFriendTips.setVisibility(View.VISIBLE);
		} else {
			newFriendTips.setVisibility(View.GONE);
		}
		addFriendLayout.setOnClickListener(new FriendAuthClickListener(this));
		groupLayout.setOnClickListener(new EmptyClickListener(this));
		listView = (MyExplandableListView) root.findViewById(R.id.expandableListView1);
		refreshLayout = (PullToRefreshScrollView) root.findViewById(R.id.refresh_layout);
		refreshLayout.setMode(Mode.PULL_FROM_START);
		refreshLayout.setOnRefreshListener(this);
		// Header and footer are both added as non-selectable list headers, above the groups.
		listView.addHeaderView(headerView, null, false);
		listView.addHeaderView(footerView, null, false);
		emptyView = root.findViewById(R.id.empty);
		// Starts empty, so refreshGroupAdapter can run before any data is loaded.
		groupList = new ArrayList<MsgGroupEntity>();
		return rootView2;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Skipped until createContentView has built the list, and while no user is logged in.
		if (isVisibleToUser && (listView != null) && (MyGloble.userInfo != null)) {
			refreshGroupAdapter();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A one-shot flag: it is cleared here, so only the first resume after it is set starts a
		// pull refresh.
		if (AppFlags.isOnline) {
			AppFlags.isOnline = false;
			refreshLayout.setRefreshing();
		}
		// Without a logged-in user, the empty view offers a login button instead of loading
		// friends.
		if (MyGloble.getInstance().getUserInfo() == null) {
			showNodataLay(emptyView, R.id.tv_noLogin_tips, R.id.tv_goLogin, null, null,
					new LoginClickListener(this));
			refreshLayout.setBackgroundColor(Color.WHITE);
		} else {
			hideNodataLay(emptyView);
			refreshLayout.setBackgroundColor(Color.TRANSPARENT);
			if (AppHelper.hasNewFriendsFlag(baseAct)) {
				newFriendTips.setVisibility(View.VISIBLE);
			} else {
				newFriendTips.setVisibility(View.GONE);
			}
			// A pending update forces a server reload; otherwise the local copy is used, and the
			// server is asked only when it holds no groups.
			if (AppHelper.consumeFriendListUpdate(baseAct)) {
				loadFriendListFromServer();
			} else {
				groupList = MsgGroupEntity.getGroupList(baseAct);
				// 如果数据库里没有好友，执行拉取操作
				if ((groupList == null) || (groupList.size() == 0)) {
					loadFriendListFromServer();
				} else {
					refreshGroupAdapter();
				}
			}
		}
	}

	@Override
	public final void onManageClick() {
		isLoginTips(true);
	}

	@Override
	public final void onAddClick() {
		if (baseAct.isLoginTips(true)) {
			startActivity(new Intent(baseAct, GroupManageActivity.class));
		}
	}

	@Override
	public void confRsult(Message msg) {
		switch (msg.what) {
		case 10:
			// Case 10 carries a uid to add; the request is refused when it equals the user's own
			// id or account.
			selectedUid = (String) msg.obj;
			if (MyGloble.getInstance().getUserInfo() != null) {
				if (!selectedUid.equals(MyGloble.getInstance().getUserInfo().getId())
						&& !selectedUid.equals(MyGloble.getInstance().getUserInfo().getAcc())) {
					// 弹出选择框
					this.showItemGroupChoosePop(rootView2, new AddFriendItemCallback(this));
				} else {
					toastShort("您不能添加自己", true);
				}
			}
			break;
		case 11:
			// 添加分组
			newGroupName = (String) msg.obj;
			if (baseAct.isNetworkAvailable()) {
				baseAct.loading();
				new Thread(new CreateGroupRunnable(this)).start();
			} else {
				toastShort("您的网络不给力噢...", true);
			}
			break;
		case 41:
			// Code 41 is the confirmation raised by DeleteFriendClickListener, which set
			// pendingDeleteUid before asking.
			String myId = pendingDeleteUid;
			if (baseAct.isNetworkAvailable()) {
				baseAct.loading();
				new Thread(new DeleteFriendRunnable(this, myId)).start();
			} else {
				toastShort("您的网络不给力噢...", true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 321 carries the scanned value in the "qr" extra, and an empty value shows a
		// scan-failed toast; result code 3333 reloads from the server.
		if (resultCode == 321) {
			if (data != null) {
				selectedUid = data.getStringExtra("qr");
				if (!selectedUid.equals("")) {
					// 弹出选择框
					this.showItemGroupChoosePop(rootView2, new QrScanItemCallback(this));
				} else
					toastShort("扫描失败", true);
			}
		} else if (resultCode == 3333) {
			loadFriendListFromServer();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Polls without the loading dialog; when the refresh cannot run, it is completed at once
		// so the spinner does not stay on screen.
		if ((MyGloble.userInfo != null) && BaseActivity.isNetworkAvai(baseAct)) {
			new Thread(new FriendListPollTask(handler, baseAct, false)).start();
		} else {
			refreshLayout.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
	}

	final void refreshGroupAdapter() {
		if (MyGloble.getInstance().getUserInfo() == null) {
			return;
		}
		// Each group's friends are read from the local DAO by user id and group id; a group keeps
		// its earlier children when that query returns null or an empty list.
		for (int i = 0; i < groupList.size(); i++) {
			List<MsgFriendEntity> e = new ArrayList<MsgFriendEntity>();
			String uid = MyGloble.getInstance().getUserInfo().getId();
			String gid = groupList.get(i).getId() + "";
			MyGloble.getInstance().getUserInfo().getAcc();
			e = MyGloble.messageDao.getFriendsByGroup(uid, gid);
			if ((e != null) && (e.size() != 0)) {
				groupList.get(i).setE(e);
			}
		}
		// A new adapter and a new child click callback are installed on every call.
		adapter = new ExpandableFriendAdapter(baseAct, groupList);
		listView.setAdapter(adapter);
		adapter.setListener(new ChildClickCallback(this));
	}

	final void loadFriendListFromServer() {
		// The loading dialog shown here is hidden by the handler when the next message arrives.
		baseAct.loading();
		new Thread(new FriendListPollTask(handler, baseAct, false)).start();
	}
}
