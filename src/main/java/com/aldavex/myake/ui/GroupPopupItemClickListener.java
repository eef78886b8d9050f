/*
 * List-item listener for a popup of message groups. It maps the tapped row to its MsgGroupEntity,
 * hands the group id as a string to the given ItemClickListener, then closes the popup.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.widget.ItemClickListener;

import java.util.List;

final class GroupPopupItemClickListener implements AdapterView.OnItemClickListener {

	final HomeTeacherAct activity;
	private final ItemClickListener listener;
	private final List list;
	private final PopupWindow popupWindow;

	GroupPopupItemClickListener(HomeTeacherAct paramHomeTeacherAct,
			ItemClickListener paramItemClickListener, List paramList,
			PopupWindow paramPopupWindow) {
		this.activity = paramHomeTeacherAct;
		this.listener = paramItemClickListener;
		this.list = paramList;
		this.popupWindow = paramPopupWindow;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		if (this.listener != null) {
			ItemClickListener localItemClickListener = this.listener;
			// The list must hold MsgGroupEntity objects at the same positions as the adapter rows;
			// any other type throws ClassCastException.
			MsgGroupEntity gp = (MsgGroupEntity) this.list.get(paramInt);
			localItemClickListener.onItemClick(paramInt, gp.id + "");
		}
		// The popup is dismissed even when no listener is set.
		if (this.popupWindow != null)
			this.popupWindow.dismiss();

	}
}
