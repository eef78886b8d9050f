/*
 * Manages message groups: a pull-to-refresh list of the stored groups beneath a header row for
 * adding one. Add, rename and delete requests arrive as messages in confRsult, which checks input
 * and connectivity, calls loading() and starts the matching runnable on a new thread. Each
 * runnable receives only the activity, so groupName is stored on it before the thread starts, and
 * handler is built for this activity to carry results back.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.MsgGroupActionAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class GroupManageActivity extends BaseActivity {

	/**
	 * Name taken from the last add or rename message; replaced before each such request starts.
	 */
	String groupName = "";
	String pendingGroupName = "";

	private ViewGroup addGroupLayout;
	MsgGroupActionAdapter groupAdapter;
	private View headerView;
	private PullToRefreshListView groupListView;
	final Handler handler = new GroupManageHandler(this);
	List<MsgGroupEntity> groupList;

	final void loadGroupList() {
		groupList = MsgGroupEntity.getGroupList(baseCtx);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_group_manage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("管理分组");
		setLeftDarw(R.drawable.arrow_goback);
		headerView = LayoutInflater.from(baseCtx).inflate(
				R.layout.header_add_group, null);
		addGroupLayout = (ViewGroup) headerView.findViewById(R.id.add_layout);
		groupListView = (PullToRefreshListView) findViewById(R.id.group_list);
		ListView refreshableView = groupListView.getRefreshableView();
		// The header is added before setAdapter, which older ListView versions require, and is
		// passed as not selectable; ListView counts header views in item positions, so row click
		// positions include it.
		refreshableView.addHeaderView(headerView, null, false);
		loadGroupList();
		groupAdapter = new MsgGroupActionAdapter(baseCtx, groupList);
		groupAdapter.setListener(new GroupManageItemActionListener(this));
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(new GroupManageItemClickListener(this));
		addGroupLayout.setOnClickListener(new AddGroupClickListener(this));
	}

	@Override
	public void confRsult(Message result) {
		switch (result.what) {
		case 34:
			// msg.obj must be a non-null String here; an empty name stops with a prompt and no
			// request, the same check the rename case makes below.
			groupName = (String) result.obj;
			if (groupName.equals("")) {
				toastShort("请输入分组名称", true);
			} else {
				if (isNetworkAvailable()) {
					loading();
					new Thread(new AddGroupRunnable(this)).start();
				} else {
					toastShort("您的网络不给力噢...", true);
				}
			}
			break;
		case 36:
			groupName = (String) result.obj;
			if (groupName.equals("")) {
				toastShort("请输入分组名称", true);
			} else {
				if (isNetworkAvailable()) {
					loading();
					new Thread(new UpdateGroupRunnable(this)).start();
				} else {
					toastShort("您的网络不给力噢...", true);
				}
			}
			break;
		// Deletion makes no name check and depends only on connectivity.
		case 38:
			if (isNetworkAvailable()) {
				loading();
				new Thread(new DeleteGroupRunnable(this)).start();
			} else {
				toastShort("您的网络不给力噢...", true);
			}
			break;
		}
	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onLeftClick() {
		finish();
	}

}
