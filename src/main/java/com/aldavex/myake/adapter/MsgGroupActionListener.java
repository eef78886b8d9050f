/*
 * On a tap of the edit icon, hands the row position and the group id, converted with
 * String.valueOf, to the adapter's listener.onSuccess; without a listener nothing happens.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.MsgGroupEntity;

final class MsgGroupActionListener implements View.OnClickListener {
	final MsgGroupActionAdapter owner;
	private final int position;
	private final MsgGroupEntity entry;

	MsgGroupActionListener(MsgGroupActionAdapter owner, int position, MsgGroupEntity entry) {
		this.owner = owner;
		this.position = position;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onSuccess(position, String.valueOf(entry.id));
		}
	}
}
