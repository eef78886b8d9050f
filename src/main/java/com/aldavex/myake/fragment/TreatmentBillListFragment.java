/*
 * Shows one user's treatment bill records in a pull-to-refresh list and opens a detail screen for
 * a tapped record. A refresh comes from the initial load in onCreateView, a pull, a broadcast of
 * REFRESH_ACTION or the retry button. Each runs onRefresh, which posts the request on a background
 * thread through SendTask. The reply reaches ListMessageHandler, which calls applyListResult to
 * refill the adapter and then showEmptyState to show either the list or the empty layout. The
 * endpoint is chosen at construction and kept in the arguments so that onAttach can restore it
 * after the framework recreates the fragment.
 */
package com.aldavex.myake.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.TreatmentRecord;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.ui.CountManageAct;
import com.aldavex.myake.ui.JieSuanDetailAct;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TreatmentBillListFragment extends Fragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ListView listView;
	BillAdapter adapter;

	PullToRefreshListView pullListView;
	CountManageAct activity;
	BroadcastReceiver receiver;
	RelativeLayout emptyLayout;

	/**
	 * typeCode 0 selects one endpoint and any other value selects the second; the choice is stored
	 * in the arguments because a recreated fragment gets only the no-argument constructor.
	 */
	public TreatmentBillListFragment(int typeCode) {
		this();
		if (typeCode == 0) {
			this.url = "https://app.service.example/app/TreatmentBill/getDoList";
		} else {
			this.url = "https://app.service.example/app/TreatmentBill/getAllList";
		}
		Bundle args = new Bundle();
		args.putString("url", url);
		setArguments(args);
	}

	/** The framework's constructor when it recreates the fragment; the url comes from the arguments. */
	public TreatmentBillListFragment() {
		this.receiver = new RefreshReceiver(this);
	}

	private String url;

	/**
	 * Action string shared by the broadcast filter and RefreshReceiver; senders must use this
	 * exact value.
	 */
	public static String REFRESH_ACTION = "refalsh_list";
	final Handler handler = new ListMessageHandler(this);
	/**
	 * Time of the last "no data" toast, used by applyListResult to throttle that toast.
	 */
	long lastToastTime;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a CountManageAct, otherwise this cast throws; the fragment relies on
		// its toast, network and empty-state helpers.
		this.activity = (CountManageAct) getActivity();
		this.url = getArguments().getString("url");
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		final IntentFilter filter = new IntentFilter(REFRESH_ACTION);
		// Registered here and unregistered in onDestroy, so broadcasts can trigger refreshes while
		// the fragment exists.
		getActivity().registerReceiver(receiver, filter);// 注册广播

		View view = layoutInflater.inflate(R.layout.frag_list_refresh, null);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.err);

		pullListView = (PullToRefreshListView) view.findViewById(R.id.pulllist);
		listView = pullListView.getRefreshableView();

		pullListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnItemClickListener(this);
		pullListView.setOnRefreshListener(this);
		adapter = new BillAdapter(this);

		listView.setAdapter(adapter);
		// Starts the first load as soon as the view is built, through the same onRefresh path as a
		// manual pull.
		pullListView.setRefreshing();
		return view;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// Unregistering a receiver that is not registered throws, so the failure is caught
			// rather than crashing on destroy.
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> item, View v, int position, long id) {
		try {
			int trueposition = position;
			// Positions from the refreshable list count its header row, so one is subtracted:
			// position 1 maps to items index 0, while position 0 stays 0.
			if (trueposition > 0) {
				--trueposition;
			}

			Intent intent = new Intent(getActivity(), JieSuanDetailAct.class);
			intent.putExtra("program_id", adapter.items.get(trueposition).programId);
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!activity.isNetworkAvailable()) {
			activity.toastShort("网络不可用,请检查网络", true);
			// The indicator is still stopped, after one second, even though no request is sent.
			handler.postDelayed(new StopRefreshTask(this), 1000);
			return;
		}

		new Thread(new SendTask(buildRequestParams(), url, handler,
				activity, 11, 22))
				.start();
		// 5秒后还没有获取结果，则直接放弃刷新
		handler.postDelayed(new RefreshTimeoutTask(this), 5000);
	}

	/**
	 * Sends the current user's id as "duid"; returns null if the put fails.
	 */
	private static JSONObject buildRequestParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}

	void applyListResult(Message msg) {
		if (msg != null && msg.obj instanceof JSONObject) {
			try {
				JSONArray listArray = ((JSONObject) msg.obj)
						.optJSONArray("array");
				if (listArray != null) {
					// An empty reply only toasts while the fragment is resumed and at most once
					// every ten seconds: a toast at 0 ms and another empty reply at 6000 ms gives
					// 6000, not above 10000, so the second is skipped.
					if (listArray.length() == 0 && isResumed()) {
						long nowis = System.currentTimeMillis();
						if (nowis - lastToastTime > 10000) {
							lastToastTime = nowis;
							activity.toastShort("没有数据了哦", true);
						}
					}
					// Replaces the whole list rather than appending, so each load shows only the
					// latest reply.
					if (adapter.items == null) {
						adapter.items = new ArrayList<TreatmentRecord>();
					} else {
						adapter.items.clear();
					}
					for (int i = 0; i < listArray.length(); i++) {
						TreatmentRecord treatment = new TreatmentRecord(
								listArray.getJSONObject(i));
						adapter.items.add(treatment);
					}
					adapter.notifyDataSetChanged();
				} else {
					activity.toastShort("服务器数据错误,请稍后再试", true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			activity.toastShort("服务器数据错误,请稍后再试", true);
		}
	}

	/**
	 * With no rows, hides the list and shows the empty layout with a retry button that restarts
	 * loading; otherwise shows the list. After a failed load, earlier rows stay visible.
	 */
	void showEmptyState(String msg) {
		if (adapter.getCount() == 0) {
			activity.showNodata(emptyLayout, new TreatmentBillRetryClickListener(this), msg, "重试", 13);
			pullListView.setVisibility(View.GONE);
		} else {
			// 显示listview
			pullListView.setVisibility(View.VISIBLE);
			activity.hideNodata(emptyLayout);
		}
	}

}
