package com.aldavex.myake.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.widget.ItemClickListener;

import java.util.List;

/** 选择分组: hands the chosen group's id to the caller's listener and closes the popup. */
final class GroupChoiceListener implements AdapterView.OnItemClickListener {
	private final ItemClickListener listener;
	private final List<MsgGroupEntity> groups;
	private final PopupWindow popupWindow;

	/** owner: the BaseFragment or BaseMyFrgAct that shows the popup */
	GroupChoiceListener(Object owner, ItemClickListener listener, List<MsgGroupEntity> groups,
			PopupWindow popupWindow) {
		this.listener = listener;
		this.groups = groups;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listener.onItemClick(position, String.valueOf(groups.get(position).id));
		popupWindow.dismiss();
	}
}
