/*
 * Form for creating a clinic (flag 1) or editing one (flag 2), with the address wheel picker
 * inherited from AddressPickerPopup. onCreate sets the title and endpoint from the mode. In edit
 * mode it also fetches the clinic's details on a background SendTask; handleResult fills the
 * fields from that reply. The picker's OK button stores province, city and district codes. Save
 * checks the name and area, then posts the JSON from updateCities on another SendTask. Any other
 * flag leaves the views unbound.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.AddressPickerPopup;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.CityModel;
import com.aldavex.myake.entity.DistrictModel;
import com.aldavex.myake.entity.ProvinceModel;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.NullSafeStrings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddClicAct extends AddressPickerPopup implements TextWatcher, View.OnClickListener,
		PopupWindow.OnDismissListener, kankan.wheel.widget.OnWheelChangedListener {
	private EditText nameEdit, contactNameEdit, contactPhoneEdit, addressEdit;
	private TextView areaText;
	/**
	 * areaLabel holds the joined area names shown after a detail load; addressText, nameText and
	 * the contact fields hold the loaded values before they are copied into the edits.
	 */
	private String titleText = "", url = "", addressText, areaLabel, clinicId, nameText = "", contactNameText = "",
			contactText = "";

	@Override
	public int getLayoutId() {
		return R.layout.act_add_clinic;
	}

	/**
	 * Shared by both SendTask calls: the detail fetch passes codes 111/222 and the save passes
	 * 1111/2222.
	 */
	final Handler handler = new AddClicHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a flag the mode is -1. Only 1 and 2 bind the views, so with any other mode the
		// edit fields stay null.
		mode = getIntent().getIntExtra("flag", -1);
		if (mode == 1) {
			titleText = "新建诊所";
			url = "http://app.dentalapp.example/app/Clinic/addClinic";
			// Binds the title bar, the save button and the form views. This must run before the
			// detail request, because handleResult writes into these views.
			updateDistricts();
		} else if (mode == 2) {
			titleText = "编辑诊所";
			url = "http://app.dentalapp.example/app/Clinic/updateClinic";
			clinicId = getIntent().getStringExtra("ccid");
			updateDistricts();
			new Thread(new SendTask(buildDetailJson(), "http://app.dentalapp.example/app/Clinic/getDetail", handler,
					baseCtx, 111, 222)).start();
			// loading() is shown while the detail request runs.
			loading();
		}
	}

	/**
	 * Sets the title from titleText, so titleText must be assigned before this call. Every view
	 * that onRightClick, onClick and handleResult use is looked up here.
	 */
	private void updateDistricts() {
		super.setTitleMSG(titleText);
		super.setLeftDarw(R.drawable.a8_icon);
		super.setRightText("保存");
		nameEdit = (EditText) findViewById(R.id.name_edit);
		contactNameEdit = (EditText) findViewById(R.id.man_name_edit);
		contactPhoneEdit = (EditText) findViewById(R.id.contact_phone_edit);
		contactPhoneEdit.addTextChangedListener(this);
		areaText = (TextView) findViewById(R.id.area_text);
		addressEdit = (EditText) findViewById(R.id.address_edit);
		areaText.setOnClickListener(this);
		findViewById(R.id.area_con).setOnClickListener(this);

	}

	/**
	 * Builds the save payload. ccid is added only when editing, followed by the user id, the
	 * trimmed text fields and the province code. city and district are added only when non-empty,
	 * so a province with no cities sends neither key. Returns null if any put throws.
	 */
	private JSONObject updateCities() {
		JSONObject json = new JSONObject();
		try {
			if (mode == 2) {
				json.put("ccid", clinicId);
			}
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("name", nameEdit.getText().toString().trim());
			json.put("province", province);
			json.put("address", addressEdit.getText().toString().trim());
			json.put("contact_name", contactNameEdit.getText().toString().trim());
			json.put("contact", contactPhoneEdit.getText().toString().trim());
			json.put("introduce", contactPhoneEdit.getText().toString().trim());
			if (!"".equals(city)) {
				json.put("city", city);
			}
			if (!"".equals(district)) {
				json.put("district", district);
			}
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Payload for the detail request: the user id plus the clinic id taken from the "ccid" extra.
	 */
	private JSONObject buildDetailJson() {
		JSONObject json = new JSONObject();
		try {

			json.put("duid", MyGloble.getCurrentUserId());
			json.put("ccid", clinicId);
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void confRsult(Message msg) {

	}

	/**
	 * Fills the form from the detail reply. It needs a JSONObject with an "obj" child; otherwise
	 * it shows a toast. Restoring the province, city and district codes lets a save without
	 * re-picking keep the stored area.
	 */
	protected final void handleResult(Message msg) {
		if (msg != null && msg.obj instanceof JSONObject) {
			JSONObject data = ((JSONObject) msg.obj);
			JSONObject result = data.optJSONObject("obj");
			if (result == null) {
				toastShort("服务器数据错误,请稍后再试", true);
			} else {
				province = result.optString("province");
				province = NullSafeStrings.nullToEmpty(province);
				city = result.optString("city");
				city = NullSafeStrings.nullToEmpty(city);
				district = result.optString("district");
				district = NullSafeStrings.nullToEmpty(district);
				nameText = result.optString("name");
				nameText = NullSafeStrings.nullToEmpty(nameText);
				contactNameText = result.optString("contact_name");
				contactNameText = NullSafeStrings.nullToEmpty(contactNameText);
				contactText = result.optString("contact");
				contactText = NullSafeStrings.nullToEmpty(contactText);
				addressText = result.optString("address");
				addressText = NullSafeStrings.nullToEmpty(addressText);
				String p = result.optString("prov_name");
				String c = result.optString("city_name");
				String d = result.optString("dist_name");

				p = NullSafeStrings.nullToEmpty(p);
				c = NullSafeStrings.nullToEmpty(c);
				d = NullSafeStrings.nullToEmpty(d);

				// The area label joins the three names with spaces, even when one is empty. For
				// example "Guangdong", "Shenzhen" and "" give "Guangdong Shenzhen " with a
				// trailing space.
				areaLabel = new StringBuilder(String.valueOf(p)).append(" ").append(c).append(" ").append(d)
						.toString();

				nameEdit.setText(nameText);
				areaText.setText(areaLabel);
				contactNameEdit.setText(contactNameText);
				contactPhoneEdit.setText(contactText);
				addressEdit.setText(addressText);
			}
		} else {
			toastShort("服务器数据错误,请稍后再试", true);
		}
	}

	int mode;
	/**
	 * Last phone value that was exactly 11 characters long; afterTextChanged restores it when the
	 * text grows too long.
	 */
	String lastPhone = "";

	@Override
	public void afterTextChanged(Editable s) {
		// Caps the contact number at 11 characters. At exactly 11 the value is saved; above 11 the
		// field is reset to the saved value. Example: typing a 12th digit after "13800000000"
		// brings back "13800000000". The setText call triggers this method again, but the restored
		// text has 11 characters, so it stops there. A paste longer than 11 characters before any
		// 11-character value existed empties the field.
		String num = contactPhoneEdit.getText().toString().trim();
		if (num.length() == 11) {
			lastPhone = num;
		}
		if (num.length() > 11) {
			contactPhoneEdit.setText(lastPhone);
			toastShort("亲,联系号码最多输入11位数字哦", true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.area_con:
		case R.id.area_text:
			// Hides the keyboard before the picker popup opens.
			imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
			super.showPickerPopup(true, areaText, this, this);
			// resetOnChange is true while the popup is showing and goes back to false in
			// onDismiss.
			resetOnChange = true;
			popupWindow.setOnDismissListener(this);
			break;
		case R.id.modelselectorbottom_cancel:
			popupWindow.dismiss();
			break;
		case R.id.modelselectorbottom_Ok:
			// Reads the wheel positions into the inherited index fields. An empty city or district
			// list, or a null district, falls back to a blank model, so the later reads do not hit
			// null.
			provinceIndex = provinceWheel.getCurrentItem();
			cityIndex = cityWheel.getCurrentItem();
			districtIndex = districtWheel.getCurrentItem();
			ProvinceModel p = provinces.get(provinceIndex);
			List<CityModel> cities = p.getCityList();
			CityModel cityM;
			if (cities != null && cities.size() > 0) {
				cityM = cities.get(cityIndex);
			} else {
				cityM = new CityModel();
			}
			List<DistrictModel> districts = cityM.getDistrictList();
			DistrictModel districtM;
			if (districts != null && districts.size() > 0) {
				districtM = districts.get(districtIndex);
				if (districtM == null) {
					districtM = new DistrictModel();
				}
			} else {
				districtM = new DistrictModel();
			}
			// The codes go into province, city and district for the payload; the names are only
			// shown in areaText.
			province = p.getZipcode();
			city = cityM.getZipcode();
			district = districtM.getZipcode();
			areaText.setText(new StringBuilder(String.valueOf(p.getName())).append(" ").append(cityM.getName())
					.append(" ").append(districtM.getName()).toString());
			popupWindow.dismiss();
			break;
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Empty means nothing has been chosen. Save and updateCities test for "" to detect this.
	 */
	private String province = "", city = "", district = "";

	public final void onDismiss() {
		resetOnChange = false;
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		// Checks run in order: the name first, then the area (both the label and the province code
		// must be non-empty), and only then is the save request sent.
		if ("".equals(nameEdit.getText().toString().trim())) {
			toastShort("请输入诊所名称", true);
		} else if ("".equals(areaText.getText().toString().trim()) || "".equals(province)) {
			toastShort("请选择诊所地点", true);
		} else {
			new Thread(new SendTask(updateCities(), url, handler, baseCtx, 1111, 2222)).start();
			loading();
		}
	}

}
