/*
 * Binds appointment records to list rows grouped by date. Rows reuse an AppointmentRowHolder kept
 * in the view's tag. A row shows the date header and group count only when it starts a new run of
 * equal dates, and it also fills clinic, complaint, first treatment type and a colored status.
 */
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

    private int countSameDay(int position)
    {
      int count = 0;
      // Counts consecutive rows from position that share its date and stops at the first different
      // date, so records must be sorted by date. For dates A, A, B it gives 2 at position 0 and 1
      // at position 2.
      for (int k = position; (k < this.items.size()) && (this.items.get(position).date.equals(this.items.get(k).date)); k++)
        count++;

      return count;
    }

    public final void setItems(ArrayList<AppointmentDetail> paramArrayList)
    {
      // The caller's list itself is kept, so rows appended to it later appear after the next
      // notifyDataSetChanged.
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
      // A row view is inflated and its holder filled only when no recycled view is passed in.
      if (paramView == null)
      {
        paramView = View.inflate(paramViewGroup.getContext(), R.layout.lay_huanzhe_yuyuedata, null);

        AppointmentRowHolder holder = new AppointmentRowHolder(this, (byte) 0);
        //包装所有显示的控件
        holder.headerView = paramView.findViewById(R.id.lay_header);
        holder.clinicText = ((TextView)paramView.findViewById(R.id.clinic));
        holder.countText = ((TextView)paramView.findViewById(R.id.yuyueNum));
        holder.contentText = ((TextView)paramView.findViewById(R.id.content));
        holder.typeText = ((TextView)paramView.findViewById(R.id.type));
        holder.statusText = ((TextView)paramView.findViewById(R.id.status));
        holder.dayText = ((TextView)paramView.findViewById(R.id.day));
        holder.dateText = ((TextView)paramView.findViewById(R.id.date));

        paramView.setTag(holder);
      }

      //将view赋值进入
      AppointmentRowHolder holder = (AppointmentRowHolder)paramView.getTag();
      AppointmentDetail appointment = this.items.get(paramInt);
      // Position 0 always starts a group, so its header and count are shown.
      if ((paramInt >= this.items.size()) || (paramInt <= 0))
      {
        holder.countText.setText(countSameDay(paramInt) + "次");
        //分割控件显示
        holder.headerView.setVisibility(View.VISIBLE);

      } else {
        // A row whose date matches the row above hides its header, and the header above covers the
        // whole group.
        if (appointment.date.equals(this.items.get(paramInt - 1).date)) {

            holder.headerView.setVisibility(View.GONE);
        } else {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.countText.setText(countSameDay(paramInt) + "次");
        }
      }

      String clinic = "未选择";

      // A clinic name that is null, empty or the literal text null shows as 未选择.
      if (appointment.clinicName != null && !"".equals(appointment.clinicName) && !"null".equals(appointment.clinicName))
          clinic = appointment.clinicName;

      clinic ="诊所:"+clinic;
      holder.clinicText.setText(clinic);

      holder.contentText.setText("主述:" + appointment.content);

      String type=appointment.categoryStr;
      if(type==null||"".equals(type)||"null".equals(type)){
        type = "未选择";
      }
      // Only the first of several comma-separated categories is shown, so A,B displays as A.
      if (type.contains(",")) {
        type=type.split(",")[0];
      }
      type="治疗项目:" + type;
      holder.typeText.setText(type);
      //小项的值的样式
      int num = appointment.status;
      String statusStr = "";
      int color = 0;
      // Statuses 0 to 5 each set a label and an ARGB text color. Any other value leaves the label
      // empty and the color 0, which is fully transparent.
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

      holder.statusText.setText(statusStr);
      holder.statusText.setTextColor(color);
      holder.dayText.setText(""+appointment.sdate);
      holder.dateText.setText(""+appointment.date);

      return paramView;
    }
  }
