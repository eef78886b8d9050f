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
		MessageViewHolder holder;
		// A new row is inflated and its views are cached in a holder kept as the tag. Recycled
		// rows reuse that holder.
		if (paramView == null)
		{
			paramView = View.inflate(owner, R.layout.list_message_item, null);
			holder = new MessageViewHolder(this);
			holder.avatar = (ImageView) paramView.findViewById(R.id.avatar_imageview);
			holder.sourceIcon = (ImageView) paramView.findViewById(R.id.source_icon_imageview);
			holder.lastMsgText = (TextView) paramView.findViewById(R.id.item_msg_msg_lastmsg);
			holder.nameText = (TextView) paramView.findViewById(R.id.item_msg_msg_name);
			holder.timeText = (TextView) paramView.findViewById(R.id.item_msg_msg_time);
			holder.unreadBadge = (TextView) paramView.findViewById(R.id.item_msg_msg_unread);
			paramView.setTag(holder);
		}
		else
		{
			holder = (MessageViewHolder) paramView.getTag();
		}
		final MsgBean message = messages.get(paramInt);
		// Type "3" shows a voice placeholder and type "2" an image placeholder instead of the raw
		// last message.
		if ("3".equals(message.msgType))
		{
			holder.lastMsgText.setText("[声音]");
		}
		else if ("2".equals(message.msgType))
		{
			holder.lastMsgText.setText("[图片]");
		}
		else
		{
			holder.lastMsgText.setText(message.lastMsg);
		}
		holder.nameText.setText(message.name);
		holder.timeText.setText(message.time);
		// Zero or negative hides the badge. Counts from 1 to 99 are shown as
		// numbers, so 42 shows "42". Counts of 100 or more show "...".
		if (message.unReadMsg <= 0)
		{
			holder.unreadBadge.setVisibility(View.GONE);
		}
		else
		{
			holder.unreadBadge.setVisibility(View.VISIBLE);
			if (message.unReadMsg < 100)
			{
				holder.unreadBadge.setText(String.valueOf(message.unReadMsg));
			}
			else
			{
				holder.unreadBadge.setText("...");
			}
		}
		holder.timeText.setText(message.time);
		// The avatar is loaded only for a non-null, non-empty path. The drawable is the fallback
		// image.
		if ((message.headImag != null) && (!"".equals(message.headImag)))
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(owner, message.headImag), R.drawable.default_circle_avatar, holder.avatar);
		}
		// Only the "wx" and "app" sources set an icon.
		if ("wx".equals(message.fromWhere))
		{
			holder.sourceIcon.setImageResource(R.drawable.ic_wx);
		}
		else if ("app".equals(message.fromWhere))
		{
			holder.sourceIcon.setImageResource(R.drawable.ic_bingannjieran);
		}
		return paramView;
	}
}
