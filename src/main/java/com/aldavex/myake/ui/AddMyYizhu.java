/*
 * Screen for adding or editing a custom medical-advice template. Category groups come from a JSON
 * array stored in preferences and are offered on a one-column wheel popup. Save sends the content
 * and the chosen group id on a SendTask. A "data" extra switches to edit mode: the fields are
 * pre-filled and template_id is added to the payload. handleSaveResult takes the save reply, fills
 * the new bean's id, time and owner, and stores it through ChooseYizhuAct.saveYizhu.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.YizhuBean;
import com.aldavex.myake.entity.YizhuGroupBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.storage.PhraseDao;
import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.DateTimeUtils;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddMyYizhu extends BaseActivity implements View.OnClickListener, kankan.wheel.widget.OnWheelChangedListener {

	@Override
	public int getLayoutId() {

		return R.layout.add_my_yizhu;
	}

	private TextView categoryText;
	/**
	 * Created by onRightClick only when no bean is being edited; handleSaveResult completes it
	 * from the server reply.
	 */
	YizhuBean newBean;
	/**
	 * A non-null value means edit mode; onRightClick changes this bean in place.
	 */
	YizhuBean editingBean;
	private String url, groupId;
	private EditText contentEdit;
	private PopupWindow popup;
	private WheelView wheelView;
	private Button confirmButton;
	/**
	 * Receives the save result, which SendTask reports with codes 5001/5002.
	 */
	final Handler handler = new AddYizhuHandler(this);
	/**
	 * Kept parallel to groups: typeNames[i] is groups.get(i).typeName. Both stay empty until
	 * parseGroups succeeds.
	 */
	private String[] typeNames = new String[0];
	PhraseDao adapter;
	private ArrayList<YizhuGroupBean> groups = new ArrayList<YizhuGroupBean>();

	/**
	 * Payload: the user id, the selected group id and the content; template_id is added only in
	 * edit mode. Exceptions are logged and whatever was already put is returned.
	 */
	private JSONObject buildJson(String content) {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("category_id", groupId);
			json.put("content", content);
			if (editingBean != null) {
				json.put("template_id", editingBean.id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/* 服务器返回模板id后补全新医嘱并交给选择页保存 */
	static void handleSaveResult(AddMyYizhu yizhu, Message message) {
		// Casts message.obj to JSONObject. Nothing is stored when the reply has no "obj" or when
		// no new bean was created, which is the case in edit mode.
		JSONObject object = ((JSONObject) message.obj).optJSONObject("obj");
		if (object != null && yizhu.newBean != null) {
			String templateId = object.optString("template_id");
			yizhu.newBean.id = templateId;
			// The creation time, the isNew flag and the owner are set here, after the server has
			// assigned the id, just before the bean is stored.
			yizhu.newBean.creatTiem = DateTimeUtils.now();
			yizhu.newBean.isNew = true;
			yizhu.newBean.duid = MyGloble.getCurrentUserId();
			ChooseYizhuAct.saveYizhu(yizhu.newBean, yizhu.adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The same PhraseDao is later passed to saveYizhu.
		adapter = new PhraseDao(baseCtx);
		setTitleMSG("添加自定义医嘱");
		setLeftDarw(R.drawable.a8_icon);
		setRightText("保存");
		View group = findViewById(R.id.category_layout);
		group.setOnClickListener(this);
		categoryText = (TextView) group.findViewById(R.id.category_text);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		url = "http://app.dentalapp.example/app/MedicalAdvice/addCustomTemplate";

		// Groups are loaded before the intent is read. A failure leaves the names array empty.
		loadLocalTemplates();

		try {
			Intent i = getIntent();
			// Any exception here, such as an extra of the wrong type, is ignored and leaves the
			// screen in add mode.
			editingBean = (YizhuBean) i.getSerializableExtra("data");
			if (editingBean != null) {
				contentEdit.setText(editingBean.content);
				categoryText.setText(editingBean.category_name);
				groupId = editingBean.groupId;
				setTitleMSG("修改医嘱");
				url = "http://app.dentalapp.example/app/MedicalAdvice/addCustomTemplate";
			}
		} catch (Exception e) {
		}
	}

	private void loadLocalTemplates() {
		try {
			// A missing key yields "[]", which parses to an empty array and keeps typeNames empty.
			String tuiJianYiZhu = PrefUtils.getString(getApplicationContext(), "tuiJianYiZhu", "tuiJianYiZhu", "[]");
			parseGroups(new JSONArray(tuiJianYiZhu));
		} catch (Exception e) {
		}
	}

	/**
	 * Three shadow colours, passed in this order to setShadowColor on every wheel.
	 */
	public int[] wheelMasks = new int[] { 0xEFFFFFFF, 0x8FFFFFFF, 0x3FFFFFFF };
	private int selectedIndex;

	@Override
	public void confRsult(Message m) {

	}

	@Override
	public void onLeftClick() {

		finish();
	}

	@Override
	public void onRightClick() {
		// The group label must be non-blank. The content check uses untrimmed text.
		if (categoryText.getText().toString() == null
				|| "".equals(categoryText.getText().toString().trim())) {
			toastShort("请选择分组", true);
			return;
		}

		String txt = contentEdit.getText().toString();

		if (txt == null || "".equals(txt)) {
			toastShort("医嘱不能为空", true);
			return;
		}

		// In edit mode the passed bean is updated in place. Otherwise a new bean is made with zero
		// priority and use count, marked new and not system.
		if (editingBean != null) {
			editingBean.content = txt;
			editingBean.category_name = categoryText.getText().toString();
			editingBean.groupId = groupId;
		} else {
			newBean = new YizhuBean();
			newBean.category_name = categoryText.getText().toString();
			newBean.groupId = groupId;
			newBean.content = txt;
			newBean.duid = MyGloble.getCurrentUserId();
			newBean.priority = 0;
			newBean.useTimes = 0;
			newBean.isNew = true;
			newBean.isSystem = false;
		}

		new Thread(new SendTask(buildJson(txt), url, handler, getApplicationContext(), 5001, 5002)).start();
		loading();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_layout:
			// Reuses the three-wheel address picker layout. Only the first wheel lists group
			// names; the other two show a single blank item.
			View view = View.inflate(AddMyYizhu.this, R.layout.address_picker, null);
			wheelView = (WheelView) view.findViewById(R.id.modelselectorbottom_province_wv);
			WheelView wv_w_d1 = (WheelView) view.findViewById(R.id.modelselectorbottom_city_wv);
			WheelView wv_w_d2 = (WheelView) view.findViewById(R.id.modelselectorbottom_district_wv);
			confirmButton = (Button) view.findViewById(R.id.modelselectorbottom_Ok);
			confirmButton.setOnClickListener(this);
			view.findViewById(R.id.modelselectorbottom_cancel).setOnClickListener(this);
			wheelView.addChangingListener(this);
			kankan.wheel.widget.adapters.ArrayWheelAdapter professionAdapter = new kankan.wheel.widget.adapters.ArrayWheelAdapter<String>(this, typeNames);
			wheelView.setViewAdapter(professionAdapter);
			wv_w_d1.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter<String>(this, new String[] { "" }));
			wv_w_d2.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter<String>(this, new String[] { "" }));
			// Every opening resets to item 0, so pressing OK without scrolling picks the first
			// group.
			selectedIndex = 0;
			wheelView.setCurrentItem(0);
			wheelView.setVisibleItems(9);
			wv_w_d1.setVisibleItems(9);
			wv_w_d2.setVisibleItems(9);
			wheelView.setShadowColor(wheelMasks[0], wheelMasks[1], wheelMasks[2]);
			wv_w_d2.setShadowColor(wheelMasks[0], wheelMasks[1], wheelMasks[2]);
			wv_w_d1.setShadowColor(wheelMasks[0], wheelMasks[1], wheelMasks[2]);
			popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			popup.setOutsideTouchable(false);
			popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			popup.showAtLocation(categoryText, Gravity.BOTTOM, 0, 0);

			break;
		case R.id.modelselectorbottom_Ok:
			// The bounds check covers the empty case: with no groups typeNames.length is 0,
			// nothing is set, and groupId keeps its value.
			if (categoryText != null && selectedIndex < typeNames.length) {
				categoryText.setText(typeNames[selectedIndex]);
				groupId = groups.get(selectedIndex).id;
			}
			if (popup != null) {
				popup.dismiss();
			}
			break;
		case R.id.modelselectorbottom_cancel:
			if (popup != null) {
				popup.dismiss();
			}
			break;
		}
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Only the group wheel updates selectedIndex; the listener is attached to that wheel
		// alone.
		if (wheel == wheelView) {
			selectedIndex = newValue;
		}
	}

	private void parseGroups(JSONArray arr) {
		try {
			// A null or empty array leaves the existing groups and names as they are. Otherwise
			// both are rebuilt in the same loop, which keeps their indices aligned.
			if (arr != null && arr.length() > 0) {
				if (groups == null) {
					groups = new ArrayList<YizhuGroupBean>();
				} else {
					groups.clear();
				}
				typeNames = new String[arr.length()];
				for (int i = 0; i < arr.length(); i++) {
					YizhuGroupBean g = new YizhuGroupBean(arr.getJSONObject(i));
					groups.add(g);
					typeNames[i] = g.typeName;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
