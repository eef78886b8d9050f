package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ChatSender;
import com.aldavex.utils.AppHelper;

import java.util.List;

/**
 * Row binder for ChatSender items; it uses the same layout id as the friend list adapter.
 */
final class WenListAdapter extends BaseListAdapter<ChatSender>
{

    public final int getLayoutId()
    {
        return R.layout.message_centre_item;
    }

    public final void bindView(View view, int i)
    {
        ImageView imageview = (ImageView)findView(view, R.id.imgHead);
        TextView textview = (TextView)findView(view, R.id.tvName);
        TextView textview1 = (TextView)findView(view, R.id.tvMSG);
        TextView textview2 = (TextView)findView(view, R.id.tvTime);
        TextView textview3 = (TextView)findView(view, R.id.tvUnreadNum);
        ChatSender chatsender = getItems().get(i);
        // An avatar is loaded only for a non-empty fromHead.
        if(chatsender.fromHead != null && !"".equals(chatsender.fromHead))
            AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, chatsender.fromHead), R.drawable.b1_icon, imageview);
        // The last-message and date fields are always set empty for this list.
        textview1.setText("");
        textview.setText(chatsender.fromNick);
        // A num above 99 shows as "99"; a num of 0 hides the badge with GONE (8).
        if(chatsender.num > 99)
            textview3.setText("99");
        else
        if(chatsender.num == 0)
        {
            textview3.setText((new StringBuilder(String.valueOf(chatsender.num))).toString());
            textview3.setVisibility(View.GONE);
        } else
        {
            textview3.setText((new StringBuilder(String.valueOf(chatsender.num))).toString());
        }
        textview2.setText("");
    }

    final MsgCenterWenListAct owner;

    public WenListAdapter(MsgCenterWenListAct msgcenterwenlistact, Context context, List list)
    {
        super(context, list);
        owner = msgcenterwenlistact;
    }
}
