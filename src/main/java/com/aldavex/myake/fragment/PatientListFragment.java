/*
 * Shows the patient list in a pull-to-refresh ListView, with a header of shortcut entries and a
 * letter index bar. A refresh starts a background SendTask for the list. The reply reaches
 * handler, a PatientListHandler that refills and sorts adapter.patients and ends the refresh. The
 * adapter, its row listeners and the handler work directly on this fragment's package-private
 * fields. So activity must be set in onAttach, and the views in onCreateView, before any of them
 * run.
 */
package com.aldavex.myake.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.ui.AddPatientAct;
import com.aldavex.myake.ui.HuanzheSearchAct;
import com.aldavex.myake.ui.QuickIndexBar;
import com.aldavex.myake.ui.TongXunLuAct;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;

public final class PatientListFragment extends Fragment 
		implements PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener 
{
	
	@Override
	public final View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(
				R.layout.act_huanzhe_list, null);
		
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_huanzhe);
		refreshListView.setMode(Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		hintView = (TextView) rootView.findViewById(R.id.tv_toast_huanzhe);
		emptyView = rootView.findViewById(R.id.middle_patient_empty_view);
		
		/* 把头View添加到ListView中去 */
		View header = inflater.inflate(R.layout.item_list_header_huanzhe, null);
		View publishYuYueView = header.findViewById(R.id.ll_appointment);
		View tongXunView = header.findViewById(R.id.ll_tongxunlu);
		searchButton = header.findViewById(R.id.ll_search);
		publishYuYueView.setOnClickListener(this);
		tongXunView.setOnClickListener(this);
		// The header is added before setAdapter, which older platform versions require. It shifts
		// every data row down by one list position.
		listView.addHeaderView(header);

		/* 设置数据 */
		adapter = new PatientListAdapter(this, (MainActivity) getActivity() );
		listView.setAdapter(adapter);
		
		/* 首字母listener */
		QuickIndexBar bar = (QuickIndexBar) rootView.findViewById(R.id.qbar);
		bar.setTouchListener(new LetterIndexListener(this));
		
		searchButton.setOnClickListener(this);
		
		// setRefreshing shows the refresh state and the pull-to-refresh library then calls
		// onRefresh, so the list loads when the view first appears.
		refreshListView.setRefreshing();
		return rootView;
	}


	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Either of these two result codes triggers a reload; any other result leaves the list
		// unchanged.
		if( resultCode == 3333 ||
				resultCode == 222 ) {
			refreshListView.setRefreshing();
		}
	}
	
	
	@Override
	public final void onAttach(Activity activity) {
		// The attached activity must be a MainActivity or this cast throws; onClick, onRefresh and
		// onResume all use the stored reference.
		this.activity = (MainActivity) activity;
		super.onAttach(activity);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick( View view ) {
		Intent intent;
		switch (view.getId()) {
		case R.id.ll_appointment://跳转到添加患者界面
			intent = new Intent(activity, AddPatientAct.class);
			intent.putExtra("flag", 111);
			startActivityForResult(intent, 1111);
			break;
		case R.id.ll_tongxunlu: // 跳转到通讯录
			intent = new Intent(activity, TongXunLuAct.class);
			intent.putExtra("patients", adapter.patients);
			startActivity(intent);
			break;
		case R.id.ll_search://跳转到搜索界面
			intent = new Intent(activity, HuanzheSearchAct.class);
			intent.putExtra("flag", 1);
			intent.putExtra("patients", adapter.patients);
			startActivityForResult(intent, 111);
			break;
		case R.id.tv_middle_refresh:
			loadPatientList();
			break;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see h#onRefresh(PullToRefreshBase)
	 */
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> Scrollview) 
	{
		// When offline, no request is sent and the refresh state is ended after one second.
		if (!activity.isNetworkAvailable()) 
		{
			activity.toastShort("网络不可用,请检查网络", true);
			handler.postDelayed(new StopRefreshDelayTask(this), 1000);
		} 
		else 
		{
			// PatientListHandler ends the refresh on any reply; PatientListStopRefreshTask is also
			// posted to run five seconds later.
			loadPatientList();
			handler.postDelayed(new PatientListStopRefreshTask(this), 5 * 1000);
		}
	}
	
	@Override
	public final void onResume() {
		// On resume, the list reloads only when showNoDataIfNotLoggedIn returns false and the
		// shared AppFlags.isLocked flag is set. The flag is then cleared, so each set of the flag
		// causes one reload.
		if( !activity.showNoDataIfNotLoggedIn(emptyView)
				&& AppFlags.isLocked ) {
			refreshListView.setRefreshing();
			AppFlags.isLocked = false;
		}
		super.onResume();
	}
	
	
	private final void loadPatientList()
	{
		/* 从服务端获取患者列表 */
		new Thread(new SendTask( buildRequestParams(), 
				"http://app.clinic.example/app/patient/getList", handler, activity, 111 , 222 ) ).start();
	}
	
	/**
	 * Only the current user id is sent; if put throws, the error is printed and the object is
	 * returned without it.
	 */
	private static final JSONObject buildRequestParams() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jo;
	}
	
	
	/**
	 * Removing the pending hide task before posting restarts the one-second timer, so quick letter
	 * changes keep the hint visible.
	 */
	protected final void showHint(String hintString) {
		hintView.setVisibility(View.VISIBLE);
		hintView.setText(hintString);
		// 隐藏提示控件
		handler.removeCallbacks(hideHintTask);
		handler.postDelayed(hideHintTask, 1000);
	}
	
	
	/**
	 * The handler is bound to the looper of the thread that builds the fragment. SendTask threads
	 * post their replies here, as 111 or 222 for the list request.
	 */
	final Handler handler = new PatientListHandler(this);
	private final Runnable hideHintTask = new HideHintTask(this);
						
	MainActivity activity;
	PatientListAdapter adapter;
	PullToRefreshListView refreshListView;
	HuanzheListBean pendingDelete;
	ListView listView;
	TextView hintView;
	private View searchButton;
	private View emptyView;
}
