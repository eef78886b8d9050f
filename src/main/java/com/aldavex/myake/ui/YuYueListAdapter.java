/*
 * Binds each AppointmentRequest to a message_centre_item row. The head image loads only when
 * memberHead is non-empty. The message text is cleared, the name shows memberNick, the unread
 * badge depends on isRead, and the time shows createDate as text.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.AppointmentRequest;
import com.aldavex.utils.AppHelper;

import java.util.List;

final class YuYueListAdapter extends BaseListAdapter<AppointmentRequest>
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
        // Position i must lie within the adapter's current items, or get throws.
        AppointmentRequest appointmentrequest = getItems().get(i);
        if(appointmentrequest.memberHead != null && !"".equals(appointmentrequest.memberHead))
            AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, appointmentrequest.memberHead), R.drawable.b1_icon, imageview);
        textview1.setText("");
        textview.setText(appointmentrequest.memberNick);
        // Only the value 1 hides the badge; 0 or any other value shows it.
        if(appointmentrequest.isRead == 1)
            textview3.setVisibility(View.GONE);
        else
            textview3.setVisibility(View.VISIBLE);
        textview2.setText((new StringBuilder(String.valueOf(appointmentrequest.createDate))).toString());
    }

    final MsgCenterYuYueListAct owner;

    /**
     * The context and list go to BaseListAdapter. The owner supplies the baseCtx that is used when
     * building image URLs.
     */
    public YuYueListAdapter(MsgCenterYuYueListAct msgcenteryuyuelistact, Context context, List list)
    {
        super(context, list);
        owner = msgcenteryuyuelistact;
    }
}
