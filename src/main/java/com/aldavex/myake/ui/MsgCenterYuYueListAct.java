/*
 * Paged list of appointment requests for the signed-in user, requested 10 at a time with an
 * offset. Pull-down resets the offset to 0 and clears the list, and pull-up sets the offset to the
 * current item count to fetch the next page. Replies go to YuYueListHandler. A broadcast receiver
 * for "action_update_yuyue_msg_list" is registered in onCreate and unregistered in onDestroy.
 * Tapping a row opens PublishYuYueAct with that request's member and id.
 */
package com.aldavex.myake.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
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
import com.aldavex.myake.entity.AppointmentRequest;
import com.aldavex.myake.net.SendTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgCenterYuYueListAct extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	PullToRefreshListView listView;
	YuYueListAdapter adapter;
	RelativeLayout emptyLayout;
	List<AppointmentRequest> appointments;
	int offset = 0;
	int selectedIndex = -1;
	final Handler handler = new YuYueListHandler(this);
	
	/**
	 * Ignores value and always sets the offset to 0.
	 */
	static void resetOffset(MsgCenterYuYueListAct act, int value) {
		act.offset = 0;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("预约消息");
		setLeftDarw(R.drawable.fanhui);
		listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
		listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this);
		appointments = new ArrayList<AppointmentRequest>();
		adapter = new YuYueListAdapter(this, baseCtx, appointments);
		listView.setAdapter(adapter);
		listView.setRefreshing();
		// 注册广播
		IntentFilter filter = new IntentFilter("action_update_yuyue_msg_list");
		// Must stay paired with unregisterReceiver in onDestroy, because unregistering a receiver
		// that was never registered throws IllegalArgumentException.
		registerReceiver(refreshReceiver,filter);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.message_hu_list;
	}
	
	/**
	 * Created at construction, so it exists before onCreate registers it.
	 */
	BroadcastReceiver refreshReceiver = new YuYueUpdateReceiver(this);
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消注册广播
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Skips loading until user info exists, since buildParams reads the user id. The offset is
		// not reset here, so returning after paging asks for the same page again.
		if (MyGloble.userInfo != null) {
			loadData();
		}
	}
	
	private void loadData() {
		if (isNetworkAvailable())
			new Thread(
					new SendTask(buildParams(), "http://app.clinic-app.example/wx/app_yy_user_list.php", handler, baseCtx, 10, 11)).start();
		else {
			handler.postDelayed(new YuYueRefreshTask(this), 400);
			toastShort("您的网络不给力噢...", true);
		}
	}

	private JSONObject buildParams() {
		JSONObject p = new JSONObject();
		try {
			MyGloble.getInstance();
			// If getUserInfo or a put throws, the exception is swallowed and the body is sent
			// without the keys that follow.
			p.put("duid", MyGloble.getUserInfo().getId());
			p.put("offset", offset);
			p.put("size", REQUEST_DATA_SIZE);
		} catch (Exception e) {
			
		}
		return p;
	}
	
	/**
	 * Page size sent as "size".
	 */
	private static final int REQUEST_DATA_SIZE = 10;

	@Override
	public void onRightClick() {
	}
	
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped index is kept in a field, and position 1 maps to appointments index 0.
		selectedIndex = position - 1;
		AppointmentRequest appointment = appointments.get(selectedIndex);
		Intent intent = new Intent(baseCtx, PublishYuYueAct.class);
		intent.putExtra("tag_uid", appointment.memberUid);
		intent.putExtra("PublishYuYueAct_cont", "");
		intent.putExtra("PublishYuYueAct_head", appointment.memberHead);
		intent.putExtra("PublishYuYueAct_mnick", appointment.memberNick);
		intent.putExtra("PublishYuYueAct_yy_id", appointment.requestId);
		startActivity(intent);
	}
	
	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		offset = 0;
		// Clearing before the request lets the reply refill the list from the first page.
		appointments.clear();
		loadData();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With 10 items loaded the offset becomes 10, so the request asks for items 10 to 19 with
		// size 10.
		offset = appointments.size();
		loadData();
	}

	@Override
	public void confRsult(Message msg) {
		
	}

}
