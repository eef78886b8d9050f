package com.aldavex.myake.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.AppointmentDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器，适配一个ListView数据和Item，之间的连接。
 */
public final class YuYueListAdapter extends BaseAdapter
  {

    final YuYueListFragment fragment;

    private List<AppointmentDetail> items = new ArrayList<AppointmentDetail>();

    public YuYueListAdapter(YuYueListFragment paramYuYueListFragment)
    {
      this.fragment = paramYuYueListFragment;
    }

    private int countSameDay(int paramInt)
    {
      int i = 0;
      for (int j = paramInt; (j < this.items.size()) && (((AppointmentDetail)this.items.get(paramInt)).date.equals(((AppointmentDetail)this.items.get(j)).date)); j++)
        i++;

      return i;
    }

    public final void setItems(ArrayList<AppointmentDetail> paramArrayList)
    {
      this.items = paramArrayList;
      notifyDataSetChanged();
    }

    public final int getCount()
    {
      return this.items.size();
    }

    public final Object getItem(int paramInt)
    {
      return null;
    }

    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    /**
     * 创建从查询返回来的数据包装的记录样式。
     */
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      if (paramView == null)
      {
        paramView = View.inflate(paramViewGroup.getContext(), R.layout.lay_huanzhe_yuyuedata, null);

        AppointmentRowHolder localViewHolder = new AppointmentRowHolder(this, (byte) 0);
        //包装所有显示的控件
        localViewHolder.headerView = paramView.findViewById(R.id.lay_header);
        localViewHolder.clinicText = ((TextView)paramView.findViewById(R.id.clinic));
        localViewHolder.countText = ((TextView)paramView.findViewById(R.id.yuyueNum));
        localViewHolder.contentText = ((TextView)paramView.findViewById(R.id.content));
        localViewHolder.typeText = ((TextView)paramView.findViewById(R.id.type));
        localViewHolder.statusText = ((TextView)paramView.findViewById(R.id.status));
        localViewHolder.dayText = ((TextView)paramView.findViewById(R.id.day));
        localViewHolder.dateText = ((TextView)paramView.findViewById(R.id.date));

        paramView.setTag(localViewHolder);
      }

      //将view赋值进入
      AppointmentRowHolder localViewHolder = (AppointmentRowHolder)paramView.getTag();
      AppointmentDetail localAppointmentDetail = (AppointmentDetail)this.items.get(paramInt);
      if ((paramInt >= this.items.size()) || (paramInt <= 0))
      {
        localViewHolder.countText.setText(countSameDay(paramInt) + "次");
        //分割控件显示
        localViewHolder.headerView.setVisibility(View.VISIBLE);

      } else {
        if (localAppointmentDetail.date.equals(((AppointmentDetail)this.items.get(paramInt - 1)).date)) {

            localViewHolder.headerView.setVisibility(View.GONE);
        } else {
            localViewHolder.headerView.setVisibility(View.VISIBLE);
            localViewHolder.countText.setText(countSameDay(paramInt) + "次");
        }
      }

      String clinic = "未选择";

      if (localAppointmentDetail.clinicName != null && !"".equals(localAppointmentDetail.clinicName) && !"null".equals(localAppointmentDetail.clinicName))
          clinic = localAppointmentDetail.clinicName;

      clinic ="诊所:"+clinic;
      localViewHolder.clinicText.setText(clinic);

      localViewHolder.contentText.setText("主述:" + localAppointmentDetail.content);

      String type=localAppointmentDetail.categoryStr;
      if(type==null||"".equals(type)||"null".equals(type)){
        type = "未选择";
      }
      if (type.contains(",")) {
        type=type.split(",")[0];
      }
      type="治疗项目:" + type;
      localViewHolder.typeText.setText(type);
      //小项的值的样式
      int num = localAppointmentDetail.status;
      String statusStr = "";
      int color = 0;
      switch (num) {
        case 0:
          statusStr="待确认";
          color=-1012648;
        break;
        case 1:
          statusStr="待诊疗";
          color=-12333877;
        break;
        case 2:
          statusStr="已诊疗";
          color=-14368668;
        break;
        case 3:
          statusStr="诊疗过期";
          color=-8224126;
        break;
        case 4:
          statusStr="预约过期";
          color=-8224126;
        break;
        case 5:
          statusStr="预约拒绝";
          color=-2374593;
        break;

      }

      localViewHolder.statusText.setText(statusStr);
      localViewHolder.statusText.setTextColor(color);
      localViewHolder.dayText.setText(""+localAppointmentDetail.sdate);
      localViewHolder.dateText.setText(""+localAppointmentDetail.date);

      return paramView;
    }
  }
