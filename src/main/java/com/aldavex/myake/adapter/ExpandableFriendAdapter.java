/*
 * Backs a two-level friend list in which each MsgGroupEntity is a group row and each entry of its
 * getE() list is a friend row. Rows are inflated only when no convertView is supplied. findView
 * caches child lookups in a SparseArray stored as the row's tag, so repeated binds skip
 * findViewById. Each friend row wires two listeners: the call icon reports the group index, child
 * index and tag_uid through the public ResultCallback, and the whole row opens the friend's home
 * page. Ids are plain positions, and hasStableIds returns false.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.widget.ResultCallback;
import com.aldavex.utils.AppHelper;

import java.util.List;

/**
 * 作用:好友列表Adapter<br>
 */
public final class ExpandableFriendAdapter extends BaseExpandableListAdapter {
	/**
	 * Public so FriendClickListener can read it at click time. It may be null, and then call-icon
	 * taps do nothing.
	 */
	public ResultCallback listener;
	List<MsgGroupEntity> groups;
	Context context;

	public ExpandableFriendAdapter(Context context,
			List<MsgGroupEntity> lstGroup) {
		this.context = context;
		this.groups = lstGroup;
	}

	private View inflateLayout(int resource) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so the layout_ parameters on its root are not
		// applied.
		View convertView = inflater.inflate(resource, null);
		return convertView;
	}

	@SuppressWarnings("unchecked")
	private static <E extends View> E findView(View parent, int id) {
		// The row's tag holds the cache, so rows passed here must not use their tag for anything
		// else; a tag of another type makes this cast throw.
		SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			parent.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			// A missed id is looked up once and stored. A lookup that returns null is stored as
			// null and retried on the next call.
			childView = parent.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (E) childView;
	}

	public final void setListener(ResultCallback callback) {
		this.listener = callback;
	}
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// getE() must be non-null, and the positions index straight into the lists, so
		// out-of-range values throw.
		return groups.get(groupPosition).getE().get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups because they are only the child position.
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null)
			view = inflateLayout(R.layout.friend_list_item_child);

		final MsgFriendEntity friend = groups.get(groupPosition).getE()
				.get(childPosition);
		final TextView textViewName = findView(view, R.id.textViewName);
		final TextView textViewDes = findView(view, R.id.txtChatStr);
		final TextView textViewType = findView(view, R.id.txtType);
		final ImageView imgView = findView(view, R.id.imgView);
		final ImageView imgCall = findView(view, R.id.imgCall);
		textViewName.setText(String.valueOf(friend.nickName));
		// A tag_utype of 0 labels the friend as a patient. Any other value labels the friend as a
		// doctor.
		if (friend.tag_utype == 0) {
			textViewType.setText("患者");
		} else {
			textViewType.setText("医生");
		}
		// The description text is always cleared.
		textViewDes.setText("");
		// A non-empty head_img starts from the default head image and then loads the remote
		// avatar, with bg_default_avatar as its fallback. An empty or null head_img gets only the
		// default image.
		if (friend.head_img != null && !"".equals(friend.head_img)) {
			// 异步加载头像
			imgView.setImageResource(R.drawable.default_head_img);
			AppHelper.loadImageByType(
					MyGloble.getImageUrl(context, friend.head_img),
					R.drawable.bg_default_avatar, imgView);
		} else {
			imgView.setImageResource(R.drawable.default_head_img);
		}
		// New listeners are created on every bind, so a reused convertView always refers to the
		// friend currently at this position.
		imgCall.setOnClickListener(new FriendClickListener(this,
				groupPosition, childPosition, friend));

		// 查看个人主页
		view.setOnClickListener(new FriendInfoClickListener(this,friend));
		return view;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getE().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null)
			view = inflateLayout(R.layout.friend_list_item_groups);

		final MsgGroupEntity group = groups.get(groupPosition);
		final TextView textViewGroupName = findView(view, R.id.textViewGroupName);
		final ImageView imgArrow = findView(view, R.id.imgNext);
		final TextView txtNum = findView(view, R.id.txtNum);
		// The badge is capped at 99: an unreadNum of 150 shows "99", and 0 or less hides the
		// badge.
		if(group.unreadNum > 0){
			txtNum.setText(""+(group.unreadNum > 99 ? 99 : group.unreadNum));
			txtNum.setVisibility(View.VISIBLE);
		}else{
			txtNum.setVisibility(View.GONE);
		}
		if (isExpanded) {
			imgArrow.setImageResource(R.drawable.h_zz_down);
		} else {
			imgArrow.setImageResource(R.drawable.h_zz_right);
		}
		textViewGroupName.setText(group.name);
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable. Taps on a friend row go to the OnClickListener set on
		// the row view in getChildView.
		return false;
	}
}
