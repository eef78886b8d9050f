package com.aldavex.myake.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.YuyueBean;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

/**
 * 展示预约消息
 */
final class YuyueAdapter extends BaseAdapter {

	final MsgListFragment fragment;
	ArrayList<YuyueBean> yuyues = new ArrayList<YuyueBean>();
	boolean empty;

	public YuyueAdapter(MsgListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final int getCount() {
		if (yuyues.size() == 0)
			empty = true;
		else {
			empty = false;
		}
		return empty ? 1 : yuyues.size();
	}

	@Override
	public final Object getItem(int position) {
		return yuyues.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (empty) {
			View emptyView = View.inflate(fragment.getActivity(), R.layout.row_empty_hint, null);
			return (LinearLayout) emptyView.findViewById(R.id.ll_content);
		}

		if (convertView == null || convertView instanceof LinearLayout) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_msg_yuyue, null);
			YuyueViewHolder yuyueViewHolder = new YuyueViewHolder(this);

			yuyueViewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_yuyue_head);
			yuyueViewHolder.sourceIcon = (ImageView) convertView.findViewById(R.id.iv_yuyue_source);//wx
			yuyueViewHolder.reMarkView = (TextView) convertView.findViewById(R.id.tv_yuyue_remark);
			yuyueViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_yuyue_name);
			yuyueViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_yuyue_time);
			yuyueViewHolder.cNameView = (TextView) convertView.findViewById(R.id.tv_yuyue_clinic);
			yuyueViewHolder.countView = (TextView) convertView.findViewById(R.id.tv_yuyue_count);
			convertView.setTag(yuyueViewHolder);
		}
		YuyueViewHolder holder = (YuyueViewHolder) convertView.getTag();
		YuyueBean yuyueMsg = yuyues.get(position);

		holder.nameView.setText(yuyueMsg.name);
		holder.timeView.setText(yuyueMsg.time);
		holder.cNameView.setText(yuyueMsg.cName);
		holder.reMarkView.setText("主述: " + yuyueMsg.reMark);
		if(yuyueMsg.headImag!=null && !"".equals(yuyueMsg.headImag)){
			AppHelper.loadImageByType(MyGloble.getImageUrl(fragment.getActivity(), yuyueMsg.headImag), R.drawable.ic_people, holder.avatarView);
		} else {
			holder.avatarView.setImageResource(R.drawable.ic_people);
		}
		// 加载来源:wx, app
		if ("wx".equals(yuyueMsg.fromWhere)) {
			holder.sourceIcon.setImageResource(R.drawable.from_wx);
		} else if ("app".equals(yuyueMsg.fromWhere)) {
			holder.sourceIcon.setImageResource(R.drawable.from_app);
		}

		holder.countView.setVisibility(View.GONE);

		return convertView;
	}
}
