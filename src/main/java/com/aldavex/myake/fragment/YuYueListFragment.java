/*
 * Shows a patient's appointments in a pull-to-refresh list and opens the matching screen when a
 * row is tapped. Pulling down resets offset and records, and pulling up keeps them. In both cases
 * requestList posts a page request, and YuYueListHandler appends the reply to records, rebinds the
 * adapter and calls updateEmptyView. The package-visible fields are read and written directly by
 * that handler, by YuYueUpdateReceiver and by RetryRefreshTask.
 */
package com.aldavex.myake.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.AppointmentDetail;
import com.aldavex.myake.net.PostTask;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.PublishYuYueAct;
import com.aldavex.myake.ui.YuYueDetailAct;
import com.aldavex.utils.YuYueStateEnum;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/** 预约进度 */
public final class YuYueListFragment extends BaseFragment
  implements View.OnClickListener, AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>
{
  /**
   * The rows loaded so far. The list is replaced on each pull-down, appended to by the handler,
   * shared with the adapter and indexed by onItemClick, so a pull-down must create it before the
   * first reply.
   */
  ArrayList<AppointmentDetail> records;
  HomeHuanZheActivity activity;
  YuYueListAdapter adapter;
  ListView innerListView;
  PullToRefreshListView listView;
  /**
   * The number of rows already loaded, sent as the request's offset. After two full pages of 10 it
   * is 20.
   */
  int offset = 0;

  private View rootView;
  final Handler handler = new YuYueListHandler(this);
  private RelativeLayout nodataLayout;
  TextView emptyHint;

  /** 收到预约更新的广播时刷新预约列表 */
  BroadcastReceiver updateReceiver = new YuYueUpdateReceiver(this);

  /**
   * Builds the request: patient uid as muid, the logged-in user's id as duid, the offset, and a
   * fixed size of 10. If any step throws, null is returned and passed to PostTask.
   */
  private JSONObject buildRequestParams()
  {
    JSONObject params = new JSONObject();

    try
    {
      params.put("muid", this.activity.patientUid);
      MyGloble.getInstance();
      params.put("duid", MyGloble.getUserInfo().getId());
      params.put("offset", this.offset);
      params.put("size", 10);

      return params;
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  /** 请求预约列表 */
  private void requestList()
  {
    hideNodata(this.nodataLayout);

    // Online, the reply comes back on handler. Offline, RetryRefreshTask ends the spinner 500 ms
    // later, because no reply will end it.
    if (this.activity.isNetworkAvailable())
    {
      new Thread(new PostTask(buildRequestParams(), "http://app.service.example/m/yuyue_user_list.php", this.handler, getActivity())).start();
      return;
    }
    this.handler.postDelayed(new RetryRefreshTask(this), 500L);
    toastShort("您的网络不给力噢...", true);
  }

  /** 根据列表是否有数据切换空提示和背景色 */
  static void updateEmptyView(YuYueListFragment fragment)
  {
    // The empty hint sits in a list header, so it is only hidden once rows exist. Both list views
    // get the same background.
    if ((fragment.adapter != null) && (fragment.adapter.getCount() != 0))
    {
      fragment.emptyHint.setVisibility(View.GONE);
      fragment.listView.setBackgroundColor(-789766);
      fragment.innerListView.setBackgroundColor(-789766);
    }
    else
    {
      fragment.emptyHint.setVisibility(View.VISIBLE);
      fragment.listView.setBackgroundColor(-1);
      fragment.innerListView.setBackgroundColor(-1);
    }
  }

  public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Offset 0 and a new list make the next reply replace the rows. The adapter shows the old list
    // until setItems is called.
    this.offset = 0;
    this.records = new ArrayList<AppointmentDetail>();

    requestList();
  }

  public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // offset and records are kept, so the reply is appended as the next page.
    requestList();
  }

  public final void confRsult(Message paramMessage)
  {
  }

  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    // The cast means only HomeHuanZheActivity can host this fragment; any other host throws
    // ClassCastException here.
    this.activity = ((HomeHuanZheActivity)paramActivity);
  }

  /** 发起预约跳转事件 */
  public final void onClick(View paramView)
  {
    // Only the header button uses this listener, so every click starts a new appointment for the
    // current patient.
    Intent intent = new Intent(this.activity, PublishYuYueAct.class);
    intent.putExtra("tag_uid", this.activity.patientUid);
    intent.putExtra("PublishYuYueAct_head", this.activity.headImg);
    intent.putExtra("PublishYuYueAct_mnick", this.activity.patientName);
    startActivity(intent);
  }

  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }

  /** 构建listview视图 */
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    IntentFilter localIntentFilter = new IntentFilter("action_update_huanzhe_yuyue_list");
    // The receiver is registered on each view creation and unregistered in onDestroyView, so the
    // two calls must stay paired.
    this.baseAct.registerReceiver(this.updateReceiver, localIntentFilter);
    this.rootView = paramLayoutInflater.inflate(R.layout.consult_list, null);
    this.listView = ((PullToRefreshListView)this.rootView.findViewById(R.id.swipe_list_view));
    this.innerListView = this.listView.getRefreshableView();

    View header = View.inflate(this.activity, R.layout.lay_huanzhe_empty_yuyue, null);
    header.findViewById(R.id.img).setVisibility(View.GONE);
    this.emptyHint = ((TextView)header.findViewById(R.id.tv1));
    this.emptyHint.setText("暂无预约");

    Button goButton = (Button)header.findViewById(R.id.btn_go);
    goButton.setText("发起预约");
    goButton.setOnClickListener(this);

    this.innerListView.addHeaderView(header);
    this.nodataLayout = ((RelativeLayout)this.rootView.findViewById(R.id.ll_not_data));
    this.adapter = new YuYueListAdapter(this);

    this.innerListView.setAdapter(this.adapter);
    this.innerListView.setOnItemClickListener(this);
    this.listView.setMode(PullToRefreshBase.Mode.BOTH);
    this.listView.setOnRefreshListener(this);
    // setRefreshing puts the list into its refreshing state, and that is what starts the first
    // load through this listener.
    this.listView.setRefreshing();

    return this.rootView;
  }

  public final void onDestroyView()
  {
    super.onDestroyView();
    this.baseAct.unregisterReceiver(this.updateReceiver);
  }

  /** 预约详情跳转 */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // 点击的是头部view,没有对应的预约
    if (paramInt < 2)
      return;
    // Position 2 maps to records index 0.
    AppointmentDetail appointment = this.records.get(paramInt - 2);//位移两个头部view的位置
    // An appointment whose status equals YuYueStateEnum.YUYUE's index reopens in PublishYuYueAct
    // with its id. Every other status opens YuYueDetailAct.
    if (appointment.status == YuYueStateEnum.YUYUE.getIndex())
    {
      Intent editIntent = new Intent(this.baseAct, PublishYuYueAct.class);
      editIntent.putExtra("tag_uid", appointment.muid);
      editIntent.putExtra("PublishYuYueAct_cont", appointment.content);
      editIntent.putExtra("PublishYuYueAct_head", appointment.mhead);
      editIntent.putExtra("PublishYuYueAct_mnick", appointment.mnick);
      editIntent.putExtra("PublishYuYueAct_yy_id", appointment.appointmentId);
      startActivity(editIntent);
    }
    else
    {
      Intent detailIntent = new Intent(this.baseAct, YuYueDetailAct.class);
      String time = "";
      // The arrival time is used when non-empty, otherwise the request time when it is not null,
      // otherwise an empty string.
      if ((appointment.arrTimeStr != null) && (!"".equals(appointment.arrTimeStr)))
        time = appointment.arrTimeStr;
      else if (appointment.reqTimeStr != null)
        time = appointment.reqTimeStr;

      detailIntent.putExtra("enter_yuyue", appointment.appointmentId);
      detailIntent.putExtra("tag_uid", appointment.muid);
      detailIntent.putExtra("EnterYuYueAct_age", this.activity.patientAge);
      detailIntent.putExtra("EnterYuYueAct_sex", this.activity.patientSex);
      detailIntent.putExtra("EnterYuYueAct_name", this.activity.patientName);
      detailIntent.putExtra("EnterYuYueAct_phone", this.activity.patientTel);
      detailIntent.putExtra("EnterYuYueAct_head", this.activity.headImg);
      detailIntent.putExtra("EnterYuYueAct_cName", appointment.clinicName);
      detailIntent.putExtra("EnterYuYueAct_day", appointment.sdate);
      detailIntent.putExtra("EnterYuYueAct_time", time);
      detailIntent.putExtra("EnterYuYueAct_type_id", appointment.categoryId);
      detailIntent.putExtra("EnterYuYueAct_type_str", appointment.categoryStr);
      detailIntent.putExtra("EnterYuYueAct_content", appointment.content);
      detailIntent.putExtra("EnterYuYueAct_med_id", appointment.medId);
      detailIntent.putExtra("EnterYuYueAct_status", appointment.status);
      startActivity(detailIntent);
    }
  }
}
