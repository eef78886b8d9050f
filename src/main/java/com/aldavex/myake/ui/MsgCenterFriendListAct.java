package com.aldavex.myake.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.FriendMsghostEntity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**朋友消息列表*/
public class MsgCenterFriendListAct extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>{
	PullToRefreshListView listView;
	FriendMsgAdapter adapter;
	RelativeLayout emptyLayout;
	List<FriendMsghostEntity> friends;
	final Handler handler = new MsgCenterFriendHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("朋友消息");
		setLeftDarw(R.drawable.fanhui);
		listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
		listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener) this);
		friends = new ArrayList<FriendMsghostEntity>();
		adapter = new FriendMsgAdapter(this, baseCtx, friends);
		listView.setAdapter(adapter);
		listView.setRefreshing();
		// 注册广播
		IntentFilter filter = new IntentFilter("com.aldavex.myake.notifidnews");
		registerReceiver(refreshReceiver,filter);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.message_hu_list;
	}
	
	BroadcastReceiver refreshReceiver = new FriendMsgReceiver(this);
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消注册广播
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}
	
	private void loadData() {
		if (isNetworkAvailable())
			new Thread(
					new SendTask(buildParams(), 
							"http://app.clinic-app.example/m/chat_recd_list.php",
							handler, baseCtx, 10, 11)).start();
		else {
			handler.postDelayed(new FriendListRefreshTask(this), 400);
			toastShort("您的网络不给力噢...", true);
		}
	}

	static JSONObject buildParams() {
		JSONObject p = new JSONObject();
		try {
			MyGloble.getInstance();
			p.put("my_acc", MyGloble.getUserInfo().getAcc());
		} catch (Exception e) {
			
		}
		return p;
	}
	
	// 汇总未读数，更新或清除未读提示
	static void updateUnreadCount(MsgCenterFriendListAct act) {
		if (act.friends != null && act.friends.size() > 0) {
			int total = 0;
			for (FriendMsghostEntity entity : act.friends) {
				if (entity.no_read_num > 0) {
					total = entity.no_read_num + total;
				}
			}
			if (total > 0) {
				AppHelper.setFriendUnreadNum(act.baseCtx, total);
				return;
			}
			AppHelper.setFriendUnreadNum(act.baseCtx, 0);
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		position = position - 1;
		FriendMsghostEntity f = friends.get(position);
		AppHelper.openChat(baseCtx, f.acc, f.head_img, f.nick, f.id);
		friends.get(position).no_read_num = 0;
		adapter.setItems(friends);
	}
	
	@Override
	public void onRightClick() {
	}
	
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void confRsult(Message msg) {
		
	}

}
