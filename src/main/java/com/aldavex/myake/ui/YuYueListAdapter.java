package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.AppointmentRequest;
import com.aldavex.utils.AppHelper;

import java.util.List;

final class YuYueListAdapter extends BaseListAdapter<AppointmentRequest>
{

    public final int getLayoutId()
    {
        return 0x7f030093;
    }

    public final void bindView(View view, int i)
    {
        ImageView imageview = (ImageView)findView(view, 0x7f0c031f);
        TextView textview = (TextView)findView(view, 0x7f0c00dc);
        TextView textview1 = (TextView)findView(view, 0x7f0c033e);
        TextView textview2 = (TextView)findView(view, 0x7f0c033d);
        TextView textview3 = (TextView)findView(view, 0x7f0c033f);
        AppointmentRequest appointmentrequest = (AppointmentRequest)getItems().get(i);
        if(appointmentrequest.memberHead != null && !"".equals(appointmentrequest.memberHead))
            AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, appointmentrequest.memberHead), 0x7f020026, imageview);
        // The last-message field is always empty for this list.
        textview1.setText("");
        textview.setText(appointmentrequest.memberNick);
        // An isRead of 1 hides the unread badge; any other value, such as 0, shows it.
        if(appointmentrequest.isRead == 1)
            textview3.setVisibility(8);
        else
            textview3.setVisibility(0);
        // The date goes through String.valueOf, so createDate becomes text whatever its type.
        textview2.setText((new StringBuilder(String.valueOf(appointmentrequest.createDate))).toString());
    }

    final MsgCenterYuYueListAct owner;

    public YuYueListAdapter(MsgCenterYuYueListAct msgcenteryuyuelistact, Context context, List list)
    {
        super(context, list);
        owner = msgcenteryuyuelistact;
    }
}
