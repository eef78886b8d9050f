/*
 * Lists message senders for the signed-in user in a pull-to-refresh list that only pulls from the
 * top. Data is requested with the user id on every onResume and every pull-down, and replies go to
 * WenListHandler. When offline, a toast is shown and WenListRefreshTask is posted after 400 ms.
 * Tapping a row zeroes that sender's count and opens HomeHuanZheActivity for the sender.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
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
import com.aldavex.myake.entity.ChatSender;
import com.aldavex.myake.net.SendTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgCenterWenListAct extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	PullToRefreshListView listView;
	WenListAdapter adapter;
	RelativeLayout emptyLayout;
	List<ChatSender> messages;
	private String userId = "";
	final Handler handler = new WenListHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyGloble.getInstance();
		// Read once here, so a change of user is only picked up when the activity is recreated.
		userId = MyGloble.getUserInfo().getId();
		setTitleMSG("问诊消息");
		setLeftDarw(R.drawable.fanhui);
		listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
		listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener) this);
		messages = new ArrayList<ChatSender>();
		// The adapter shares the messages list, so changes to that list show after
		// notifyDataSetChanged.
		adapter = new WenListAdapter(this, baseCtx, messages);
		listView.setAdapter(adapter);
		listView.setRefreshing();
	}

	@Override
	public int getLayoutId() {
		return R.layout.message_hu_list;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads every time the screen returns, as well as on pull-down.
		loadData();
	}
	
	private void loadData() {
		if (isNetworkAvailable())
			new Thread(
					new SendTask(buildParams(), "http://app.clinic-app.example/wx/app_msg_user_list.php"
							, handler
							, baseCtx
							, 10
							, 11)).start();
		else {
			handler.postDelayed(new WenListRefreshTask(this), 400);
			toastShort("您的网络不给力噢...", true);
		}
	}

	private JSONObject buildParams() {
		JSONObject p = new JSONObject();
		try {
			p.put("duid", userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}
	
	@Override
	public void onRightClick() {
	}
	
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are one ahead of the data, so row position 1 maps to messages index 0.
		position = position - 1;
		ChatSender sender = messages.get(position);
		// Clears the count only in the local object and redraws at once; the server is not told
		// here.
		sender.num = 0;
		adapter.notifyDataSetChanged();
		Intent intent = new Intent(baseCtx, HomeHuanZheActivity.class);
		intent.putExtra("tag_uid", sender.uidFrom);
		intent.putExtra("tag_type", 0);
		startActivity(intent);
		
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	@Override
	public void confRsult(Message msg) {
		
	}

}
