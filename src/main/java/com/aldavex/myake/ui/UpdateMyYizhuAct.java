/*
 * Editor for one YizhuBean passed in the "data" extra, whose behaviour is chosen by the intent
 * flags read into mode. In mode 1 the right button sends the edited text to the server through
 * SendTask and returns it with result 1111. In mode 2 the right button asks whether to save a copy
 * as a custom entry, and the save button returns the bean with result 3922 after raising its local
 * use count. onCustomTemplateAdded stores a newly added entry in the local PhraseDao from a server
 * reply.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.storage.PhraseDao;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.YizhuBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.DateTimeUtils;

import org.json.JSONObject;

public class UpdateMyYizhuAct extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from the intent's flags rather than an extra. Only the values 1 and 2 set up any
	 * button.
	 */
	private int mode;
	EditText contentEdit;
	YizhuBean yizhuBean;
	private String content; // 自定义的时候会用
	private TextView saveButton;
	/**
	 * Must be assigned before onCustomTemplateAdded runs, which writes into this object without a
	 * null check.
	 */
	YizhuBean newYizhuBean;
	Dialog dialog;
	PhraseDao yizhuDao;
	/**
	 * Sent as category_id by buildCustomJson.
	 */
	String categoryName;

	/**
	 * Reads the content field, so onRightClick copies the editor text into it before calling this.
	 */
	private JSONObject buildTemplateJson() {
		JSONObject yizhuJSObject = new JSONObject();
		try {
			yizhuJSObject.put("duid", MyGloble.getCurrentUserId());
			yizhuJSObject.put("category_id", yizhuBean.groupId);
			yizhuJSObject.put("template_id", yizhuBean.id);
			yizhuJSObject.put("content", content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return yizhuJSObject;
	}

	final JSONObject buildCustomJson(String content) {
		JSONObject yizhuJSObject = new JSONObject();
		try {

			yizhuJSObject.put("duid", MyGloble.getCurrentUserId());
			yizhuJSObject.put("category_id", categoryName);
			yizhuJSObject.put("content", content);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return yizhuJSObject;
	}

	final Handler handler = new UpdateYizhuHandler(this);

	// 服务器返回新模板的id后，把新医嘱存入本地
	static void onCustomTemplateAdded(UpdateMyYizhuAct act, Message msg) {
		// Expects msg.obj to be the server's JSONObject; the new id is read from obj.template_id.
		JSONObject result = (JSONObject) msg.obj;
		JSONObject obj = result.optJSONObject("obj");
		if (obj != null && result != null) {
			String templateId = obj.optString("template_id");
			act.newYizhuBean.id = templateId;
			// The copy starts as a user entry with zero uses, priority 0 and the new flag set, in
			// the same category as the original.
			act.newYizhuBean.creatTiem = DateTimeUtils.now();
			act.newYizhuBean.useTimes = 0;
			act.newYizhuBean.isSystem = false;
			act.newYizhuBean.category_name = act.yizhuBean.category_name;
			act.newYizhuBean.duid = MyGloble.getCurrentUserId();
			act.newYizhuBean.isNew = true;
			act.newYizhuBean.priority = 0;
			ChooseYizhuAct.saveYizhu(act.newYizhuBean, act.yizhuDao);
		}
	}

	// 另存为自定义医嘱
	static void saveAsCustomTemplate(UpdateMyYizhuAct act, String content) {
		// Sends the request on a new thread, passing codes 5213 and 5313 and the handler to
		// SendTask. The loading view is shown after the thread starts.
		new Thread(new SendTask(act.buildCustomJson(content),
				"http://app.clinic.example/app/MedicalAdvice/addCustomTemplate", act.handler,
				act.getApplicationContext(), 5213, 5313)).start();
		act.loading();
	}

	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public int getLayoutId() {

		return R.layout.update_my_yizhu;
	}

	@Override
	public void onClick(View arg0) {

		// Only the save button is handled here, and onCreate wires it only in mode 2.
		if (arg0 == saveButton) {
			if ("".equals(contentEdit.getText().toString())) {
				this.toastShort("内容不能为空", true);
				return;
			}

			yizhuBean.content = contentEdit.getText().toString();

			Intent intent = new Intent();
			intent.putExtra("act_back", yizhuBean);
			// The result is set before the database update, so the caller receives the edited bean
			// even when yizhuDao is null.
			this.setResult(3922, intent); // 处理成功执行的代码

			// The incremented count is written only to the database; yizhuBean.useTimes itself is
			// left unchanged.
			int times = yizhuBean.useTimes + 1;

			if (yizhuDao != null) {
				ContentValues values = new ContentValues();
				values.put("use_times", times);
				yizhuDao.updateById(values, yizhuBean.id);
				// 发送更新成功广播
				Intent intent2 = new Intent("add_yizhu_succ");
				sendBroadcast(intent2);
			}

			this.finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mode = this.getIntent().getFlags();

		contentEdit = (EditText) findViewById(R.id.my_yizhu_content);
		saveButton = (TextView) findViewById(R.id.save_yizhu);
		// A missing or wrongly typed extra is swallowed and leaves yizhuBean null, so the editor
		// starts empty.
		try {
			yizhuBean = (YizhuBean) this.getIntent().getSerializableExtra(
					"data");
		} catch (Exception e) {
		}
		yizhuDao = new PhraseDao(getApplicationContext());
		if (yizhuBean != null)
			contentEdit.setText(yizhuBean.content);

		// In mode 1 the save button is hidden, so saving goes only through the right button.
		if (mode == 1) {
			this.setRightText("保存");
			saveButton
					.setVisibility(View.GONE);
		} else if (mode == 2) {
			this.setRightText("另存为");
			saveButton.setOnClickListener(this);
		}
		this.setTitleMSG("编辑医嘱");
		this.setLeftDarw(R.drawable.return_middle);
	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	@Override
	public void onRightClick() {
		if (mode == 1) {// 自己的
			content = contentEdit.getText().toString();
			if (content == null || "".equals(content)) {
				this.toastShort("医嘱不能为空", true);
				return;
			}
			if (!this.isNetworkAvailable()) {
				this.toastShort("网络不可用,请检查网络后重试", true);
				return;
			}

			// 跟新content
			yizhuBean.content = content;

			// Codes 1820 and 1830 are passed to SendTask along with the handler.
			new Thread(new SendTask(buildTemplateJson(),
					"http://app.clinic.example/app/MedicalAdvice/addCustomTemplate", handler,
					getApplicationContext(), 1820,
					1830)).start();

			loading();

			// Result 1111 carries the plain text and is set while the request is still running;
			// this method does not close the screen.
			Intent intent = new Intent();
			intent.putExtra("act_back", contentEdit.getText().toString());
			this.setResult(1111, intent); // 自定义模板成功

		} else if (mode == 2) {// 推荐的，另存为
			
			// Both dialog listeners are built with this activity.
			dialog=AppHelper.createConfirmDialog(UpdateMyYizhuAct.this, "提示", "是否将此医嘱保存为自定义医嘱?", "确定", "取消",new UpdateYizhuSaveClickListener(this), new DismissYizhuClickListener(this));
			dialog.show();
			
			
			}

	}

}
