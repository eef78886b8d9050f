package com.aldavex.myake.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.aldavex.myake.R;

/**
 * Base of the app's screens: the content view is getLayoutId(), whose layout includes the title
 * bar (layout/title_bar.xml).
 */
public abstract class BaseActivity extends TitleBar {
	public InputMethodManager imm;
	/** 没有诊所时的提示框 */
	public Dialog addClicDialog;

	public abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initTitleBar();
	}

	/**
	 * 没有诊所: shows msg; "添加诊所" opens the clinic list (ClicManageAct) from the given activity
	 * for result 555, "知道了" only closes.
	 */
	public void show2ClicManageDialog(Context context, Activity from, String msg) {
		addClicDialog = new Dialog(context, R.style.Dialog);
		View view = View.inflate(context, R.layout.dialog_add_alert, null);
		addClicDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) view.findViewById(R.id.v_dialog_title)).setText("提示");
		((TextView) view.findViewById(R.id.v_tip_msg)).setText(msg);
		view.findViewById(R.id.v_call_button).setVisibility(View.GONE);
		view.findViewById(R.id.btn_add_clic).setOnClickListener(new ClinicManageClickListener(from, addClicDialog));
		view.findViewById(R.id.v_argree_button).setOnClickListener(new DismissDialogListener(this, addClicDialog));
		addClicDialog.setCanceledOnTouchOutside(true);
		addClicDialog.show();
	}
}
