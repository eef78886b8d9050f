/*
 * List adapter for friend search results built on BaseListAdapter: it supplies the row layout and
 * fills each row from a MsgFriendEntity. Each bind attaches a new FriendAvatarClickListener to the
 * row's home icon, which routes clicks to the callback set through setItemClickListener.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.widget.ResultCallback;
import com.aldavex.utils.AppHelper;

import java.util.List;

/**
 * 好友适配器适配
 */
final class FriendListAdapter extends BaseListAdapter<MsgFriendEntity> {
    final FriendSearchAct activity;
    /**
     * Nullable; when null, FriendAvatarClickListener skips the click.
     */
    public ResultCallback itemClickListener;

    public FriendListAdapter(FriendSearchAct friendsearchact,
                                    Context context, List<MsgFriendEntity> list) {
        super(context, list);
        activity = friendsearchact;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_search_item;
    }

    @Override
    public final void bindView(View contentView, int nPosition) {
        MsgFriendEntity msgfriendentity = getItems().get(
                nPosition);
		TextView friendNameTV = (TextView) findView(contentView, R.id.friend_search_item_name);
        TextView friendRemarkTV = (TextView) findView(contentView, R.id.friend_search_item_remark);
        TextView friendTypeTV = (TextView) findView(contentView, R.id.friend_search_item_yizhe);
        ImageView headImgIV = (ImageView) findView(contentView, R.id.friend_search_item_icon);
        ImageView hisHomeIV = (ImageView) findView(contentView, R.id.friend_search_item_home);
        // The nickname goes through String.valueOf, so a null nickName is displayed as the text
        // null.
        friendNameTV.setText((new StringBuilder(String.valueOf(msgfriendentity.nickName)))
                .toString());
        // tag_utype 0 shows 患者; every other value, not just 1, shows 医生.
        if (msgfriendentity.tag_utype == 0) {
            friendTypeTV.setText("患者");
        } else {
            friendTypeTV.setText("医生");
        }
        // The remark view is always blanked.
        friendRemarkTV.setText("");
        // Null and empty head_img both fall to the placeholder-only branch.
        if (msgfriendentity.head_img != null
                && !"".equals(msgfriendentity.head_img)) {
            // The placeholder is set first so the view shows default_img until loadImageByType
            // changes it; default_exception is passed alongside the URL.
            headImgIV.setImageResource(R.drawable.default_img);
            String sPhotoUrl = MyGloble.getImageUrl(context,
                    msgfriendentity.head_img);
            AppHelper.loadImageByType(sPhotoUrl,
                    R.drawable.default_exception, headImgIV);
        } else {
            headImgIV.setImageResource(R.drawable.default_img);
        }
		// A new listener per bind captures this row's position and entity, so the callback
		// receives the row just bound even when a view is reused.
		hisHomeIV.setOnClickListener(new FriendAvatarClickListener(this, nPosition, msgfriendentity));
    }

    public final void setItemClickListener(ResultCallback resultcallback1) {
        itemClickListener = resultcallback1;
    }
}
