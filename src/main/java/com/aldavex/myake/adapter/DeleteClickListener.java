/*
 * Opens a confirmation dialog before a clinic is deleted.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.aldavex.myake.entity.ShippingAddress;
import com.aldavex.utils.AppHelper;

final class DeleteClickListener implements View.OnClickListener {
	final ClinicAdapter owner;
	private final ViewGroup parent;
	private final ShippingAddress clinic;

	DeleteClickListener(ClinicAdapter owner, ViewGroup parent, ShippingAddress clinic) {
		this.owner = owner;
		this.parent = parent;
		this.clinic = clinic;
	}

	@Override
	public void onClick(View v) {
		// A new dialog is built on every click and stored on the adapter, because the confirm
		// listener, the cancel listener and ClinicHandler all close it through that shared field.
		owner.dialog = AppHelper.createConfirmDialog(parent.getContext(), "删除医院", "是否删除此医院?", "删除", "取消", new ConfirmDeleteListener(this, clinic),
				new CancelDeleteListener(this));
		owner.dialog.show();
	}
}
