package com.aldavex.myake.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.MsgBean;
import com.aldavex.myake.entity.YuyueBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.net.NewMsgPollTask;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.HuanzheSearchAct;
import com.aldavex.myake.ui.PublishYuYueAct;
import com.aldavex.myake.ui.YakeHelpChatAct;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Description: 消息列表 fragment↖(^ω^)↗ 通知包括: 1. 问诊消息, 也就是最新问诊消息 2. 预约消息
 */
public final class MsgListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private View headerView;
	private TextView unreadCountText;
	private View searchButton;
	private RadioGroup tabGroup;
	private ListView listView;
	private View emptyHint;
	private View placeholderView;
	PullToRefreshListView pullListView;
	private MainActivity mainActivity;

	private boolean consultTabSelected = true;

	ConsultAdapter consultAdapter;
	YuyueAdapter yuyueAdapter;

	TextView lastMsgText;
	TextView lastTimeText;
	int unreadCount;

	// 待移除的预约项位置, -1 表示无
	int pendingRemovePos = -1;

	/**
	 * 问诊未读消息显示
	 */
	View unreadDot;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.act_msg_list, null);

		// 收新消息时, 立马刷新“问诊”tab
		IntentFilter intentFilter = new IntentFilter("com.aldavex.myake.notifidnews_yuyue");
		intentFilter.addAction("com.aldavex.myake.notifidnews_wz_ntf");
		intentFilter.addAction("com.aldavex.myake.notifidnews_kf_ntf");
		getActivity().registerReceiver(msgReceiver, intentFilter);

		// 预约已经处理，接收消息，更新界面
		IntentFilter intentfil = new IntentFilter("action_update_yuyue_msg_list");
		getActivity().registerReceiver(updateReceiver, intentfil);
		
		IntentFilter intentYuYue = new IntentFilter("com.aldavex.myake.notifidnews_yuyue");
		getActivity().registerReceiver(yuyueReceiver, intentYuYue);

		View topView = rootView.findViewById(R.id.all_top);
		tabGroup = (RadioGroup) topView.findViewById(R.id.hgrp_tab);

		tabGroup.setOnCheckedChangeListener(this);

		// 未读消息提示 红点
		unreadDot = rootView.findViewById(R.id.iv_notify);
		
		emptyHint = rootView.findViewById(R.id.tv_empty_hint);

		placeholderView = rootView.findViewById(R.id.lyt_no_login);

		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_msg);
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullListView.setOnRefreshListener(this);
		listView = pullListView.getRefreshableView();
		listView.setOnItemClickListener(this);

		// 添加虚拟头部, 放置搜索框
		headerView = View.inflate(getActivity(), R.layout.vhd_msg_list, null);

		// 获取搜索框 控件 并设置 显示
		searchButton = headerView.findViewById(R.id.rel_search);
		// 设置 客服 未读消息数目 textview
		unreadCountText = (TextView) headerView.findViewById(R.id.tv_msg_count);
		
		// 设置 客服 头像框
		headerView.findViewById(R.id.rel_yake_helper).setOnClickListener(this);
		
		// 设置 客服 最后一条消息
		lastMsgText = (TextView) headerView.findViewById(R.id.tv_msg_last_sub);
		
		// 设置 客服 最后一条消息时间
		lastTimeText = (TextView) headerView.findViewById(R.id.tv_last_msg_time);
		

		searchButton.setOnClickListener(this);
		TextView textView = (TextView) searchButton.findViewById(R.id.tv_center_txt);
		textView.setText("搜索");
		listView.addHeaderView(headerView);
		
		consultAdapter = new ConsultAdapter(this);
		yuyueAdapter = new YuyueAdapter(this);
		listView.setAdapter(consultAdapter);
		return rootView;
	}

	void clearUnread(MsgBean msgBean) {
		// 从问诊列表进入问诊界面; 更新内存未读消息数目
		int unreadTotal = NewMsgPollTask.unreadTotal - msgBean.unReadMsg > 0 ? NewMsgPollTask.unreadTotal - msgBean.unReadMsg : 0;
		int unreadSecond = NewMsgPollTask.unreadSecond - msgBean.unReadMsg > 0 ? NewMsgPollTask.unreadSecond
				- msgBean.unReadMsg : 0;
		AppFlags.unreadCount -= msgBean.unReadMsg;

		msgBean.unReadMsg = 0;
		
		NewMsgPollTask.unreadTotal = unreadTotal;
		NewMsgPollTask.unreadSecond = unreadSecond;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			getActivity().unregisterReceiver(msgReceiver);
			getActivity().unregisterReceiver(updateReceiver);
			getActivity().unregisterReceiver(yuyueReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean paused;

	
	BroadcastReceiver msgReceiver = new NewMsgReceiver(this);
	BroadcastReceiver updateReceiver = new YuyueUpdateReceiver(this);
	
	BroadcastReceiver yuyueReceiver = new YuyueNotifyReceiver(this);

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rel_search) { // 搜索
			Intent intent = new Intent(mainActivity, HuanzheSearchAct.class);
			intent.putExtra("flag", 2);
			intent.putExtra("msgs", consultAdapter.msgs);
			startActivityForResult(intent, 111);
		} else if (v.getId() == R.id.rel_yake_helper) {
			NewMsgPollTask.unreadTotal = NewMsgPollTask.unreadTotal - unreadCount > 0 ? NewMsgPollTask.unreadTotal - unreadCount : 0;
			NewMsgPollTask.unreadSecond = NewMsgPollTask.unreadSecond - unreadCount > 0 ? NewMsgPollTask.unreadSecond - unreadCount : 0;
			unreadCount = 0;
			// 跳转到在线咨询界面
			startActivity(new Intent(mainActivity, YakeHelpChatAct.class));
			updateUnreadCount();
		}
	}

	private void refreshConsult() {
		if (AppFlags.unreadCount <= 0) {
			unreadDot.setVisibility(View.GONE);
		} else {
			unreadDot.setVisibility(View.VISIBLE);
		}
		loadConsultMsgs();
		paused = false;
	}
	
	private void refreshYuyue(){
		updateYuyueEmpty();
		loadYuyueList();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rbtn_consult) {
			consultTabSelected = true;
			if (consultAdapter == null)
				consultAdapter = new ConsultAdapter(this);
			listView.setAdapter(consultAdapter);
			searchButton.setVisibility(View.VISIBLE);
		} else if (checkedId == R.id.rbtn_yuyue) {
			consultTabSelected = false;
			if (yuyueAdapter == null)
				yuyueAdapter = new YuyueAdapter(this);
			listView.setAdapter(yuyueAdapter);
			searchButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0)
			position -= 2; // 虚拟头部

		if (consultTabSelected) {
			if (consultAdapter.msgs == null || consultAdapter.msgs.size() == 0 || consultAdapter.hasEmpty)
				return; // 无效单击, 0 条消息或者 hasEmpty true
			clearUnread(consultAdapter.msgs.get(position));
			Intent intent = new Intent(getActivity(), HomeHuanZheActivity.class);
			intent.putExtra("tag_uid", consultAdapter.msgs.get(position).muid); // 消息用户
			intent.putExtra("tag_type", 0);
			startActivity(intent);
			consultAdapter.notifyDataSetChanged();
		} else {
			if (yuyueAdapter.empty)
				return;
			YuyueBean yuyue = yuyueAdapter.yuyues.get(position);
			Intent aIntent = new Intent(mainActivity, PublishYuYueAct.class);
			aIntent.putExtra("tag_uid", yuyue.muid);
			aIntent.putExtra("PublishYuYueAct_cont", yuyue.reMark);
			aIntent.putExtra("PublishYuYueAct_head", yuyue.headImag);
			aIntent.putExtra("PublishYuYueAct_mnick", yuyue.name);
			aIntent.putExtra("PublishYuYueAct_yy_id", yuyue.yyid);
			startActivity(aIntent);
			
			if("0".equals(yuyue.isRead)){
				NewMsgPollTask.unreadTotal = --NewMsgPollTask.unreadTotal > 0 ? NewMsgPollTask.unreadTotal : 0;
				NewMsgPollTask.unreadFirst = --NewMsgPollTask.unreadFirst > 0 ? NewMsgPollTask.unreadFirst : 0;
			}
			yuyue.isRead = "1";
		}
	}

	/**
	 * Description: 下拉刷新
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!mainActivity.isNetworkAvailable()) {
			mainActivity.toastShort("网络不可用,请检查网络", true);
			handler.postDelayed(new OfflineStopRefresh(this), 1000);
		} else {
			if (consultTabSelected) {
				// 聊天信息
				refreshConsult();
			} else {
				// 预约信息
				refreshYuyue();
			}
			handler.postDelayed(new TimeoutStopRefresh(this), 5000L);
		}
	}

	final void updateUnreadCount() {
		if (unreadCount == 0) {
			unreadCountText.setVisibility(View.GONE);
		} else {
			unreadCountText.setVisibility(View.VISIBLE);
			unreadCountText.setText(unreadCount + "");
		}
	}
	
	final void updateYuyueEmpty(){
		if(yuyueAdapter.yuyues != null && yuyueAdapter.yuyues.size() > 0){
			emptyHint.setVisibility(View.VISIBLE);
		}else
			emptyHint.setVisibility(View.GONE);
	}

	/**
	 * 合并 (1) 消息的muid 为key 设置当前最新消息为此key (2) 如果上次的消息中有新的muid, 添加
	 */
	void mergeMsgs(final ArrayList<MsgBean> newQues) {
		if (newQues == null || newQues.size() == 0)
			return;
		for (MsgBean msgBean : newQues) {
			for (int i = 0; i < consultAdapter.msgs.size(); i++) {
				MsgBean origin = consultAdapter.msgs.get(i);
				if (msgBean.muid != null && msgBean.muid.equals(origin.muid)) {
					consultAdapter.msgs.remove(origin);
					consultAdapter.msgs.add(msgBean);
					break;
				}
			}
			if (!consultAdapter.msgs.contains(msgBean)) {
				consultAdapter.msgs.add(msgBean);
			}
		}
	}

	@Override
	public void onResume() {
		// 检查本地用户是否已经登录
		if (!mainActivity.showNoDataIfNotLoggedIn(placeholderView)) {
			// 检查是否需要更新未读
			refreshConsult();

			// 每次进入加载网络最新的预约消息
			refreshYuyue();
		}
		super.onResume();
	}
	
	final Handler handler = new ResponseHandler(this);

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}
	
	void loadConsultMsgs() {
		new Thread(new SendTask(buildConsultParams(), "http://app.service.example/app/Patient/getWenZhenMsgs", handler, getActivity(),
				11, 22)).start();
	}
	
	private static JSONObject buildConsultParams(){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	void loadYuyueList() {
		/** 加载网络预约消息 */
		if (mainActivity.isNetworkAvailable()) {
			new Thread(new SendTask(buildYuyueParams(), "http://app.service.example/wx/app_yy_user_list.php", 
					handler, mainActivity, 111, 
					222)).start(); // 预约list
		}
	}
	
	private static JSONObject buildYuyueParams(){
		JSONObject jsonObject = new JSONObject();
		try {
			MyGloble.getInstance();
			jsonObject.put("duid", MyGloble.getCurrentUserId());
			jsonObject.put("offset", 0);
			jsonObject.put("size", 100);
		} catch (Exception e) {
		}
		return jsonObject;
	}
}
