package com.aldavex.myake.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgBean;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

/**
 * 展示问诊列表
 */
final class ConsultAdapter extends BaseAdapter {

	final MsgListFragment fragment;
	ArrayList<MsgBean> msgs = new ArrayList<MsgBean>();
	boolean hasEmpty;

	ConsultAdapter(MsgListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final int getCount() {
		if (msgs.size() == 0)
			hasEmpty = true;
		else {
			hasEmpty = false;
		}
		return hasEmpty ? 1 : msgs.size();
	}

	@Override
	public final Object getItem(int position) {
		return msgs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (hasEmpty) {
			View emptyView = View.inflate(fragment.getActivity(), R.layout.row_empty_hint, null);
			return (LinearLayout) emptyView.findViewById(R.id.ll_content);
		}

		if (convertView == null || convertView instanceof LinearLayout) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_msg_consult, null);
			ConsultViewHolder consultViewHolder = new ConsultViewHolder(this);
			consultViewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
			consultViewHolder.sourceIcon = (ImageView) convertView.findViewById(R.id.iv_source);// wx
			consultViewHolder.lastMsgView = (TextView) convertView.findViewById(R.id.tv_msg_first_sub);
			consultViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_msg_first);
			consultViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_msg_first_time);
			consultViewHolder.unreadView = (TextView) convertView.findViewById(R.id.tv_msg_count);
			convertView.setTag(consultViewHolder);
		}
		ConsultViewHolder holder = (ConsultViewHolder) convertView.getTag();
		MsgBean msgBean = msgs.get(position);

		if ("3".equals(msgBean.msgType)) {
			holder.lastMsgView.setText("[声音]");
		} else if ("2".equals(msgBean.msgType)) {
			holder.lastMsgView.setText("[图片]");
		} else if ("4".equals(msgBean.msgType)) {
			holder.lastMsgView.setText("[医嘱]: " + msgBean.lastMsg);
		} else if (msgBean.lastMsg.startsWith("[") && msgBean.lastMsg.endsWith("]")) {
			holder.lastMsgView.setText("[表情]");
		} else { // 文本类消息
			holder.lastMsgView.setText(msgBean.lastMsg);
		}

		holder.nameView.setText(msgBean.name);
		holder.timeView.setText(msgBean.time);

		// 用户未读数目逻辑
		if (msgBean.unReadMsg <= 0)
			holder.unreadView.setVisibility(View.GONE);
		else {
			holder.unreadView.setVisibility(View.VISIBLE);
			if (msgBean.unReadMsg < 100) {
				holder.unreadView.setText("" + msgBean.unReadMsg);
			} else {
				holder.unreadView.setText("99+");
			}
		}

		// 记录消息时间
		holder.timeView.setText(msgBean.time);

		// 加载头像
		if(msgBean.headImag!=null && !"".equals(msgBean.headImag)){
			AppHelper.loadImageByType(MyGloble.getImageUrl(fragment.getActivity(), msgBean.headImag), R.drawable.ic_people, holder.avatarView);
		}

		// 加载来源:wx, app
		if ("wx".equals(msgBean.fromWhere)) {
			holder.sourceIcon.setImageResource(R.drawable.from_wx);
		} else if ("app".equals(msgBean.fromWhere)) {
			holder.sourceIcon.setImageResource(R.drawable.from_app);
		}

		return convertView;
	}
}
