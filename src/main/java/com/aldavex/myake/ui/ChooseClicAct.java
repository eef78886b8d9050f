/*
 * Lets the user pick a region, search its clinics and add one of them. onCreate wires the views
 * and immediately requests the initial data. handleInitResult stores the default province, city
 * and district ids and shows that region's clinics. After that, the region picker, the search
 * button and the retry button refetch clinics filtered by those ids and the typed keyword. Every
 * request runs SendTask on a new thread with the shared handler, and the three id fields are the
 * state tying these paths together. Tapping a clinic opens a confirm dialog, requestAddClinic
 * sends the add request, and a 7777 result from AddClicAct makes this screen finish with 6666.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.LetterIndexAdapter;
import com.aldavex.myake.base.AddressPickerPopup;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.CityModel;
import com.aldavex.myake.entity.DistrictModel;
import com.aldavex.myake.entity.ProvinceModel;
import com.aldavex.myake.entity.RegionItem;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.NullSafeStrings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择对接诊所
 */
public class ChooseClicAct extends AddressPickerPopup implements View.OnClickListener,AdapterView.OnItemClickListener,PopupWindow.OnDismissListener,kankan.wheel.widget.OnWheelChangedListener{
	/**
	 * Backing list for the adapter; showClinics clears and refills this same instance before
	 * handing it to the adapter.
	 */
	List<RegionItem> clinics =new ArrayList<RegionItem>();
	ListView clinicListView;
	private LetterIndexAdapter clinicAdapter;
	TextView areaText;
	private View footerView;
	private EditText keywordEdit;
	RelativeLayout emptyLayout;
	TextView tipText;
	/**
	 * Region ids. An empty or null provinceId means no region is chosen yet, which blocks
	 * searching and makes retry repeat the initial load.
	 */
	String provinceId;
	String cityId;
	String districtId;
	TextView emptyText;
	Dialog addDialog;
	final Handler handler = new ChooseClinicHandler(this);
	/**
	 * Kept as a single instance so showTip can cancel a pending run before posting it again.
	 */
	private final Runnable clearTipRunnable = new ClearTipRunnable(this);
	@Override
	public int getLayoutId() {
		return R.layout.choose_clic_layout;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setTitleMSG("选择诊所");
		super.setLeftDarw(R.drawable.icon_back);
		clinicListView = (ListView) findViewById(R.id.listView);
		clinicAdapter = new LetterIndexAdapter(ChooseClicAct.this, clinics);
		clinicListView.setAdapter(clinicAdapter);
		clinicListView.setOnItemClickListener(this);
		tipText=(TextView) findViewById(R.id.tip);
		areaText=(TextView) findViewById(R.id.myAddress);
		areaText.setOnClickListener(this);
		footerView = findViewById(R.id.view_bottom);
		keywordEdit=(EditText) findViewById(R.id.keywordEdit);
		findViewById(R.id.searchButton).setOnClickListener(this);
		findViewById(R.id.addClinic).setOnClickListener(this);
		emptyLayout=(RelativeLayout) findViewById(R.id.emptyLayout);
		emptyLayout.findViewById(R.id.retryButton).setOnClickListener(this);
		emptyText=(TextView) emptyLayout.findViewById(R.id.emptyText);
		QuickIndexBar quickIndexBar=(QuickIndexBar) findViewById(R.id.quickIndexBar);
		quickIndexBar.setTouchListener(new QuickIndexTouchListener(this));
		// Loads the default region and its clinics at once, since no region ids are known before
		// that reply.
		updateCities();
	}
	
	/**
	 * Fetches clinics for the current region ids and keyword. The empty state is hidden first so
	 * an old message is not shown while loading.
	 */
	private void updateDistricts(){
		emptyLayout.setVisibility(View.GONE);
		new Thread(new SendTask(buildSearchParams(), "http://api.service.example/app/clinic/getAuthedList", handler, baseCtx, 11111, 22222)).start();
		loading();
	}

	// 解析初始数据：默认地区与诊所列表
	final void handleInitResult(Message msg) {
		// The reply must carry a JSONObject whose 'array' object holds an optional 'default' area
		// and a 'clinics' array; anything else only toasts.
		if (msg == null || !(msg.obj instanceof JSONObject)) {
			toastShort("服务器数据错误,请稍后再试", true);
			return;
		}
		JSONObject data = ((JSONObject) msg.obj).optJSONObject("array");
		if (data == null) {
			toastShort("返回数据有误,请稍后再试", true);
			return;
		}
		JSONObject defaultArea = data.optJSONObject("default");
		if (defaultArea != null) {
			provinceId = defaultArea.optString("pid");
			provinceId = NullSafeStrings.nullToEmpty(provinceId);
			cityId = defaultArea.optString("cid");
			cityId = NullSafeStrings.nullToEmpty(cityId);
			districtId = defaultArea.optString("did");
			districtId = NullSafeStrings.nullToEmpty(districtId);
			String provinceName = NullSafeStrings.nullToEmpty(defaultArea.optString("prov_name"));
			// The label uses the deepest non-empty name. For example, province 'A', city 'B' and
			// an empty district give 'A B'. An empty province name only toasts, but the ids above
			// stay set.
			if ("".equals(provinceName)) {
				toastShort("返回数据有误,请稍后再试", true);
			} else {
				String cityName = NullSafeStrings.nullToEmpty(defaultArea.optString("city_name"));
				if ("".equals(cityName)) {
					areaText.setText(provinceName);
				} else {
					String districtName = NullSafeStrings.nullToEmpty(defaultArea.optString("dist_name"));
					if ("".equals(districtName)) {
						areaText.setText(provinceName + " " + cityName);
					} else {
						areaText.setText(provinceName + " " + cityName + " " + districtName);
					}
				}
			}
		}
		// Clinics are shown even when the default area is missing.
		showClinics(data.optJSONArray("clinics"));
	}

	/**
	 * Adds the chosen clinic for the current user, using its own pair of codes passed to SendTask
	 * with the shared handler.
	 */
	final void requestAddClinic(String clinicId) {
		new Thread(new SendTask(buildAddParams(clinicId), "http://api.service.example/app/Clinic/addAuthedClinic", handler, baseCtx, 11, 22)).start();
		loading();
	}

	/**
	 * Returns null if putting the user id fails, and that null is passed straight to SendTask.
	 */
	private static JSONObject buildDefaultParams(){
		JSONObject params=new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
		} catch (JSONException e) {
			e.printStackTrace();
			params =null;
		}
		return params;
	}
	
	static JSONObject buildAddParams(String clinicId){
		JSONObject params=new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
			params.put("ccid", clinicId);
		} catch (JSONException e) {
			e.printStackTrace();
			params =null;
		}
		return params;
	}
	private void updateCities() {
		emptyLayout.setVisibility(View.GONE);
		new Thread(new SendTask(buildDefaultParams(), "http://api.service.example/app/clinic/initAuthedList", handler, baseCtx, 111, 222)).start();
		loading();
	}
	private JSONObject buildSearchParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
			params.put("province", provinceId);
			// City and district are optional filters, sent only when set and not the literal
			// string 'null'; province is put unconditionally.
			if (cityId != null && !"".equals(cityId) && !"null".equals(cityId)) {
				params.put("city", cityId);
			}
			if (districtId != null && !"".equals(districtId) && !"null".equals(districtId)) {
				params.put("district", districtId);
			}
			// The keyword is trimmed, so blank input sends no 'kw' key.
			if (!"".equals(keywordEdit.getText().toString().trim())) {
				params.put("kw", keywordEdit.getText().toString().trim());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}
	@Override
	public void onRightClick() {
	}
	
	@Override
	public void onLeftClick() {
		finish();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myAddress:
			// Hides the keyboard before opening the region picker anchored to areaText.
			// resetOnChange is set after the popup is shown and cleared again in onDismiss.
			imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
			super.showPickerPopup(true, areaText,this,this);
			resetOnChange=true;
			popupWindow.setOnDismissListener(this);
			break;
		case R.id.searchButton:
			searchClinics();
			break;
		case R.id.addClinic:
			Intent intent=new Intent(this, AddClicAct.class);
			intent.putExtra("flag", 1);
			startActivityForResult(intent, 777);
			break;
		case R.id.retryButton:
			// With no region yet, retry repeats the initial load; otherwise it repeats the
			// filtered search.
			if ("".equals(provinceId) || provinceId == null) {
				updateCities();
			} else {
				searchClinics();
			}
			break;
		case R.id.modelselectorbottom_cancel:
			popupWindow.dismiss();
			break;
			
		case R.id.modelselectorbottom_Ok:
			// Resolves the wheel positions to models. A province without cities or a city without
			// districts falls back to a new empty model, so that level's zipcode and name come
			// from a default instance.
			provinceIndex = provinceWheel.getCurrentItem();
			cityIndex = cityWheel.getCurrentItem();
			districtIndex = districtWheel.getCurrentItem();
			ProvinceModel pa = provinces.get(provinceIndex);
			List<CityModel> cityMs = pa.getCityList();
			CityModel ca;
			if (cityMs == null || cityMs.size() <= 0) {
				ca = new CityModel();
			} else {
				ca = cityMs.get(cityIndex);
			}
			List<DistrictModel> districtMs = ca.getDistrictList();
			DistrictModel da;
			if (districtMs == null || districtMs.size() <= 0) {
				da = new DistrictModel();
			} else {
				da = districtMs.get(districtIndex);
				if(da == null)da = new DistrictModel();
			}
			provinceId = pa.getZipcode();
			cityId = ca.getZipcode();
			districtId = da.getZipcode();
			areaText.setText(pa.getName() + " " + ca.getName() + " " + da.getName());
			areaText.setTextColor(Color.BLACK);
			// Searches the newly chosen region before the popup is dismissed.
			updateDistricts();
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
	
	private void searchClinics() {
		// Without a province id this only prompts the user to choose a city.
		if ("".equals(provinceId) || provinceId == null) {
			toastShort("请选择城市", true);
		} else {
			updateDistricts();
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RegionItem item = clinics.get(position);
		// The confirm listener receives the tapped clinic; the dismiss listener receives this
		// activity.
		addDialog = AppHelper.createConfirmDialog(this,"添加诊所","是否添加选中诊所到我的诊所处?", "添加", "取消", new ChooseClinicConfirmListener(this, item), new ChooseClicDismissListener(this));
		addDialog.show();
	}
	protected final void handleResult(Message msg) {
		// Search reply: here the clinic array sits directly under 'array', not inside an object as
		// in the initial reply.
		if (msg == null || !(msg.obj instanceof JSONObject)) {
			toastShort("服务器数据错误,请稍后再试", true);
			return;
		}
		JSONObject obj = (JSONObject) msg.obj;
		showClinics(obj.optJSONArray("array"));
		
	}
	private void showClinics(JSONArray array) {
		// A null array is treated as a malformed reply and leaves the current list untouched. An
		// empty array clears the list and shows the empty state.
		if (array != null) {
			if (clinics == null){
				clinics=new ArrayList<RegionItem>();  
				}else{
					clinics.clear();
				}
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject obj = array.getJSONObject(i);
					// Entries that are not JSON objects are logged and skipped, so the list can be
					// shorter than the array.
					if (obj != null)
						clinics.add(new RegionItem(obj));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			clinicAdapter.setItems(clinics);
			if (clinicAdapter.getCount() > 0) {
				emptyLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyText.setText("暂无诊所信息");
			}
			// For an empty result, the toast wording depends on whether a keyword was typed.
			if(clinics.size()<=0){
				if("".equals(keywordEdit.getText().toString().trim())){
					toastLong("没有搜索到此地区的数据", true);
				}else{
				toastLong("未搜到此地区下 带所输关键字的医院", true);
				}
				}
		} else {
			toastShort("返回数据有误,请稍后再试", true);
		}

	}
	protected final void showTip(String tipCont) {
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(tipCont);
		// Cancels any pending run, so rapid calls keep the tip visible for a full second after the
		// last call.
		handler.removeCallbacks(clearTipRunnable);
		handler.postDelayed(clearTipRunnable, 1000L);
	}
	@Override
	public void onDismiss() {
		resetOnChange=false;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A 7777 result from AddClicAct closes this screen too and returns 6666 to its caller.
		switch (requestCode) {
			case 777:
				if (resultCode==7777) {
					setResult(6666);
					finish();
				}
				break;
			default:
				break;
		}
	}
	@Override
	public void confRsult(Message msg) {
		
	}
}
