/*
 * Long press on a patient row: builds a confirm dialog naming the patient, with delete and cancel
 * actions, stores it on the adapter so those actions can close it, and shows it. Returning true
 * consumes the press.
 */
package com.aldavex.myake.fragment;

import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.utils.AppHelper;

final class PatientLongClickListener implements View.OnLongClickListener {
	
	PatientLongClickListener( PatientListAdapter patientListAdapter , 
			HuanzheListBean bean ) {
		this.adapter = patientListAdapter;
		this.bean = bean;
	}
	
	
	@Override
	public final boolean onLongClick(View v) {
		adapter.deleteDialog = AppHelper.createConfirmDialog(adapter.activity,
				"温馨提示", "删除患者-" + bean.name + "?", "删除", "取消",
				new DeletePatientConfirmListener( adapter , bean ) ,
				new DismissDialogListener( adapter ));
		
		adapter.deleteDialog.show();
		return true;
	}
	
	
	private final PatientListAdapter adapter;
	private final HuanzheListBean bean;
}
