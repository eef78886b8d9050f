/*
 * List adapter for the group picker in GroupChooseActivity. Each row uses the
 * layout_udp_group_item layout and shows only the group's name from its MsgGroupEntity; no click
 * handling is set here.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.entity.MsgGroupEntity;

import java.util.List;

final class GroupChooseAdapter extends BaseListAdapter<MsgGroupEntity> {
    final GroupChooseActivity activity;

    public GroupChooseAdapter(GroupChooseActivity groupchooseactivity1,
            Context context, List<MsgGroupEntity> list) {
        super(context, list);
        activity = groupchooseactivity1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_udp_group_item;
    }

    @Override
    public final void bindView(View contentView, int nPosition) {
        // nPosition indexes the adapter's own item list as given to the constructor or later set.
        MsgGroupEntity msggroup = getItems().get(nPosition);
        TextView groupnameTV = (TextView) findView(contentView, R.id.tv_group_name);
        groupnameTV.setText(msggroup.name);
    }
}
