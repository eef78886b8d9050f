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
  ArrayList<AppointmentDetail> records;
  HomeHuanZheActivity activity;
  YuYueListAdapter adapter;
  ListView innerListView;
  PullToRefreshListView listView;
  int offset = 0;

  private View rootView;
  final Handler handler = new YuYueListHandler(this);
  private RelativeLayout nodataLayout;
  TextView emptyView;

  /** 收到预约更新的广播时刷新预约列表 */
  BroadcastReceiver updateReceiver = new YuYueUpdateReceiver(this);

  private JSONObject buildRequestParams()
  {
    JSONObject localJSONObject = new JSONObject();

    try
    {
      localJSONObject.put("muid", this.activity.patientUid);
      MyGloble.getInstance();
      localJSONObject.put("duid", MyGloble.getUserInfo().getId());
      localJSONObject.put("offset", this.offset);
      localJSONObject.put("size", 10);

      return localJSONObject;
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
    if ((fragment.adapter != null) && (fragment.adapter.getCount() != 0))
    {
      fragment.emptyView.setVisibility(View.GONE);
      fragment.listView.setBackgroundColor(-789766);
      fragment.innerListView.setBackgroundColor(-789766);
    }
    else
    {
      fragment.emptyView.setVisibility(View.VISIBLE);
      fragment.listView.setBackgroundColor(-1);
      fragment.innerListView.setBackgroundColor(-1);
    }
  }

  public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.offset = 0;
    this.records = new ArrayList<AppointmentDetail>();

    requestList();
  }

  public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    requestList();
  }

  public final void confRsult(Message paramMessage)
  {
  }

  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    this.activity = ((HomeHuanZheActivity)paramActivity);
  }

  /** 发起预约跳转事件 */
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, PublishYuYueAct.class);
    localIntent.putExtra("tag_uid", this.activity.patientUid);
    localIntent.putExtra("PublishYuYueAct_head", this.activity.headImg);
    localIntent.putExtra("PublishYuYueAct_mnick", this.activity.patientName);
    startActivity(localIntent);
  }

  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    IntentFilter localIntentFilter = new IntentFilter("action_update_huanzhe_yuyue_list");
    this.baseAct.registerReceiver(this.updateReceiver, localIntentFilter);
  }

  /** 构建listview视图 */
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = paramLayoutInflater.inflate(R.layout.consult_list, null);
    this.listView = ((PullToRefreshListView)this.rootView.findViewById(R.id.swipe_list_view));
    this.innerListView = ((ListView)this.listView.getRefreshableView());

    View localView = View.inflate(this.activity, R.layout.lay_huanzhe_empty_yuyue, null);
    localView.findViewById(R.id.img).setVisibility(View.GONE);
    this.emptyView = ((TextView)localView.findViewById(R.id.tv1));
    this.emptyView.setText("暂无预约");

    Button localButton = (Button)localView.findViewById(R.id.btn_go);
    localButton.setText("发起预约");
    localButton.setOnClickListener(this);

    this.innerListView.addHeaderView(localView);
    this.nodataLayout = ((RelativeLayout)this.rootView.findViewById(R.id.ll_not_data));
    this.adapter = new YuYueListAdapter(this);

    this.innerListView.setAdapter(this.adapter);
    this.innerListView.setOnItemClickListener(this);
    this.listView.setMode(PullToRefreshBase.Mode.BOTH);
    this.listView.setOnRefreshListener(this);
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
    AppointmentDetail localAppointmentDetail = (AppointmentDetail)this.records.get(paramInt - 2);//位移两个头部view的位置
    if (localAppointmentDetail.status == YuYueStateEnum.YUYUE.getIndex())
    {
      Intent localIntent2 = new Intent(this.baseAct, PublishYuYueAct.class);
      localIntent2.putExtra("tag_uid", localAppointmentDetail.muid);
      localIntent2.putExtra("PublishYuYueAct_cont", localAppointmentDetail.content);
      localIntent2.putExtra("PublishYuYueAct_head", localAppointmentDetail.mhead);
      localIntent2.putExtra("PublishYuYueAct_mnick", localAppointmentDetail.mnick);
      localIntent2.putExtra("PublishYuYueAct_yy_id", localAppointmentDetail.appointmentId);
      startActivity(localIntent2);
    }
    else
    {
      Intent localIntent1 = new Intent(this.baseAct, YuYueDetailAct.class);
      String str = "";
      if ((localAppointmentDetail.arrTimeStr != null) && (!"".equals(localAppointmentDetail.arrTimeStr)))
        str = localAppointmentDetail.arrTimeStr;
      else if (localAppointmentDetail.reqTimeStr != null)
        str = localAppointmentDetail.reqTimeStr;

      localIntent1.putExtra("enter_yuyue", localAppointmentDetail.appointmentId);
      localIntent1.putExtra("tag_uid", localAppointmentDetail.muid);
      localIntent1.putExtra("EnterYuYueAct_age", this.activity.patientAge);
      localIntent1.putExtra("EnterYuYueAct_sex", this.activity.patientSex);
      localIntent1.putExtra("EnterYuYueAct_name", this.activity.patientName);
      localIntent1.putExtra("EnterYuYueAct_phone", this.activity.patientTel);
      localIntent1.putExtra("EnterYuYueAct_head", this.activity.headImg);
      localIntent1.putExtra("EnterYuYueAct_cName", localAppointmentDetail.clinicName);
      localIntent1.putExtra("EnterYuYueAct_day", localAppointmentDetail.sdate);
      localIntent1.putExtra("EnterYuYueAct_time", str);
      localIntent1.putExtra("EnterYuYueAct_type_id", localAppointmentDetail.categoryId);
      localIntent1.putExtra("EnterYuYueAct_type_str", localAppointmentDetail.categoryStr);
      localIntent1.putExtra("EnterYuYueAct_content", localAppointmentDetail.content);
      localIntent1.putExtra("EnterYuYueAct_med_id", localAppointmentDetail.medId);
      localIntent1.putExtra("EnterYuYueAct_status", localAppointmentDetail.status);
      startActivity(localIntent1);
    }
  }
}
