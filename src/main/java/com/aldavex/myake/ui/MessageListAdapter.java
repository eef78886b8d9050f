package com.aldavex.myake.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgBean;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

/**
 * Rows are built from messages. After that list changes, the adapter must be notified.
 */
final class MessageListAdapter extends BaseAdapter
{
	ArrayList<MsgBean> messages;
	
	final HuanzheSearchAct owner;
	
	MessageListAdapter(final HuanzheSearchAct paramHuanzheSearchAct)
	{
		super();
		messages = new ArrayList<MsgBean>();
		owner = paramHuanzheSearchAct;
	}
	
	public final int getCount()
	{
		return messages.size();
	}
	
	public final Object getItem(int paramInt)
	{
		return messages.get(paramInt);
	}
	
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}
	
	public final View getView(int paramInt, View paramView, final ViewGroup paramViewGroup)
	{
		MessageViewHolder localMessageViewHolder;
		// A new row is inflated and its views are cached in a holder kept as the tag. Recycled
		// rows reuse that holder.
		if (paramView == null)
		{
			paramView = View.inflate(owner, R.layout.list_message_item, null);
			localMessageViewHolder = new MessageViewHolder(this);
			localMessageViewHolder.avatar = (ImageView) paramView.findViewById(R.id.avatar_imageview);
			localMessageViewHolder.sourceIcon = (ImageView) paramView.findViewById(R.id.source_icon_imageview);
			localMessageViewHolder.lastMsgText = (TextView) paramView.findViewById(R.id.item_msg_msg_lastmsg);
			localMessageViewHolder.nameText = (TextView) paramView.findViewById(R.id.item_msg_msg_name);
			localMessageViewHolder.timeText = (TextView) paramView.findViewById(R.id.item_msg_msg_time);
			localMessageViewHolder.unreadBadge = (TextView) paramView.findViewById(R.id.item_msg_msg_unread);
			paramView.setTag(localMessageViewHolder);
		}
		else
		{
			localMessageViewHolder = (MessageViewHolder) paramView.getTag();
		}
		final MsgBean localMsgBean = messages.get(paramInt);
		// Type "3" shows a voice placeholder and type "2" an image placeholder instead of the raw
		// last message.
		if ("3".equals(localMsgBean.msgType))
		{
			localMessageViewHolder.lastMsgText.setText("[声音]");
		}
		else if ("2".equals(localMsgBean.msgType))
		{
			localMessageViewHolder.lastMsgText.setText("[图片]");
		}
		else
		{
			localMessageViewHolder.lastMsgText.setText(localMsgBean.lastMsg);
		}
		localMessageViewHolder.nameText.setText(localMsgBean.name);
		localMessageViewHolder.timeText.setText(localMsgBean.time);
		// Zero or negative hides the badge. Counts from 1 to 99 are shown as
		// numbers, so 42 shows "42". Counts of 100 or more show "...".
		if (localMsgBean.unReadMsg <= 0)
		{
			localMessageViewHolder.unreadBadge.setVisibility(View.GONE);
		}
		else
		{
			localMessageViewHolder.unreadBadge.setVisibility(View.VISIBLE);
			if (localMsgBean.unReadMsg < 100)
			{
				localMessageViewHolder.unreadBadge.setText(new StringBuilder(String.valueOf(localMsgBean.unReadMsg)).toString());
			}
			else
			{
				localMessageViewHolder.unreadBadge.setText("...");
			}
		}
		localMessageViewHolder.timeText.setText(localMsgBean.time);
		// The avatar is loaded only for a non-null, non-empty path. The drawable is the fallback
		// image.
		if ((localMsgBean.headImag != null) && (!"".equals(localMsgBean.headImag)))
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(owner, localMsgBean.headImag), R.drawable.default_circle_avatar, localMessageViewHolder.avatar);
		}
		// Only the "wx" and "app" sources set an icon.
		if ("wx".equals(localMsgBean.fromWhere))
		{
			localMessageViewHolder.sourceIcon.setImageResource(R.drawable.ic_wx);
		}
		else if ("app".equals(localMsgBean.fromWhere))
		{
			localMessageViewHolder.sourceIcon.setImageResource(R.drawable.ic_bingannjieran);
		}
		return paramView;
	}
}
