package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.FriendMsghostEntity;
import com.aldavex.utils.AppHelper;

import java.util.List;

/**
 * Binds one friend conversation per row: avatar, nickname, last message, date and unread badge.
 */
final class FriendMsgAdapter extends BaseListAdapter<FriendMsghostEntity>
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
        FriendMsghostEntity msghostentity = getItems().get(i);
        // An avatar is loaded only for a non-empty head_img; otherwise the ImageView is left as it
        // is.
        if(msghostentity.head_img != null && !"".equals(msghostentity.head_img))
            AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, msghostentity.head_img), R.drawable.b1_icon, imageview);
        textview1.setText(msghostentity.lastSay);
        textview.setText(msghostentity.nick);
        // Counts above 99 are capped, so 150 shows as "99". Zero hides the badge with GONE (8).
        if(msghostentity.no_read_num > 99)
            textview3.setText("99");
        else
        if(msghostentity.no_read_num == 0)
        {
            textview3.setText(String.valueOf(msghostentity.no_read_num));
            textview3.setVisibility(View.GONE);
        } else
        {
            textview3.setText(String.valueOf(msghostentity.no_read_num));
        }
        textview2.setText(msghostentity.sdate);
    }

    final MsgCenterFriendListAct owner;

    public FriendMsgAdapter(MsgCenterFriendListAct msgcenterfriendlistact, Context context, List list)
    {
        super(context, list);
        owner = msgcenterfriendlistact;
    }
}
