/*
 * Opens the action popup for a tapped friend. It finds the friend by group and child index in the
 * fragment's groupList, records the friend's type on the fragment, and binds move, delete, close
 * and content-tap handlers to a popup shown at the bottom. The val string is the uid handed to the
 * move and delete handlers.
 */
package com.aldavex.myake.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.widget.ResultCallback;

final class ChildClickCallback implements ResultCallback {

	final FriendGroupFragment fragment;

	ChildClickCallback(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(int groupId, int childId, String val) {
		MsgFriendEntity entity = fragment.groupList.get(groupId).getE().get(childId);
		// Stored before any action is chosen, so a later delete picks its endpoint from this
		// friend's type.
		fragment.selectedUtype = entity.tag_utype;
		View view = LayoutInflater.from(fragment.baseAct).inflate(R.layout.dialog_item1, null);
		PopupWindow popup = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a background drawable for outside touches and the back key to dismiss
		// it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setContentView(view);
		TextView close = (TextView) view.findViewById(R.id.close);
		TextView authLabel = (TextView) view.findViewById(R.id.auth);
		TextView moveLabel = (TextView) view.findViewById(R.id.auth_msg);
		moveLabel.setOnClickListener(new MoveFriendClickListener(fragment, popup, val));
		authLabel.setOnClickListener(new DeleteFriendClickListener(fragment, val, popup));
		close.setOnClickListener(new CancelPopupClickListener(fragment, popup));
		// A tap on the content view itself, outside the three labels, also closes the popup.
		view.setOnClickListener(new PopupDismissClickListener(fragment, popup));
		// rootView2 is the window anchor, so createContentView must have inflated it already.
		popup.showAtLocation(fragment.rootView2, Gravity.BOTTOM, 0, 0);
	}
}
