/*
 * Shows a bottom popup with three chained wheels for province, city and district, filled from the
 * province_data.xml asset. loadProvinceData parses the file into ProvinceModel lists and flattens
 * them into name arrays keyed by parent name. showPickerPopup preselects the wheels from the
 * space-separated text already in a TextView. Every wheel move comes back through onChanged, which
 * refreshes the wheels below the moved one and keeps the selected names and zip code in fields.
 */
package com.aldavex.myake.base;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.CityModel;
import com.aldavex.myake.entity.DistrictModel;
import com.aldavex.myake.entity.ProvinceModel;
import com.aldavex.utils.AreaXmlHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Three linked wheels (province, city, district) filled from assets/province_data.xml. Wheel
 * changes arrive in onChanged below.
 */
public class AddressPickerPopup extends BaseActivity implements kankan.wheel.widget.OnWheelChangedListener {
    public WheelView provinceWheel;
    public WheelView cityWheel;
    public WheelView districtWheel;
    public Button confirmButton;
    protected String[] provinceNames;
    /**
     * City names per province name; districtMap holds district names per city name and codeMap
     * holds zip codes per district name, so a repeated city or district name keeps only its last
     * entry.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    protected Map<String, String> codeMap = new HashMap<String, String>();
    /**
     * selectedCode holds a district name rather than a code, since both loadProvinceData and
     * onChanged assign it one.
     */
    protected String selectedProvince, selectedCity, selectedDistrict, selectedCode = "", selectedZip = "";
    public int provinceIndex, cityIndex, districtIndex;
    protected List<ProvinceModel> provinces = null;
    public PopupWindow popupWindow;
    /**
     * Shadow colours for the wheels: white at three falling alpha levels, 0xef, 0x8f and 0x3f.
     */
    public int[] wheelColors = { 0xefffffff, 0x8fffffff, 0x3fffffff };
    /**
     * When true, moving a higher wheel sends the lower ones back to their first item;
     * showPickerPopup turns it off while it restores an address.
     */
    public boolean resetOnChange;

    /**
     * Rebuilds the city wheel for the current province, then cascades to the district wheel; a
     * province with no cities gets a single empty entry, so the wheel always has an item.
     */
    private void updateCities() {
        int proIdx = provinceWheel.getCurrentItem();
        selectedProvince = provinceNames[proIdx];
        String[] cityNames = cityMap.get(selectedProvince);
        if (cityNames == null || cityNames.length == 0) {
            cityNames = new String[] { "" };
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cityNames));
        // Restores the remembered index, which is 0 after a province change when resetOnChange is
        // set.
        cityWheel.setCurrentItem(cityIndex);
        updateDistricts();
    }

    private void updateDistricts() {
        int cityIdx = cityWheel.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[cityIdx];
        String[] districtNames = districtMap.get(selectedCity);
        if (districtNames == null || districtNames.length == 0) {
            districtNames = new String[] { "" };
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, districtNames));
        districtWheel.setCurrentItem(districtIndex);
        // Math.min keeps the read inside the array: with three names and current item 4, it reads
        // index 2.
        selectedDistrict = districtNames[Math.min(districtWheel.getCurrentItem(), districtNames.length - 1)];
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the province and city wheels cascade; a district move just looks up the district
        // name at the new index and its zip code.
        if (wheel == provinceWheel) {
            if (resetOnChange) {
                cityIndex = 0;
                districtIndex = 0;
            }
            updateCities();
        } else if (wheel == cityWheel) {
            if (resetOnChange) {
                districtIndex = 0;
            }
            updateDistricts();
        } else if (wheel == districtWheel) {
            selectedCode = districtMap.get(selectedCity)[newValue];
            selectedZip = codeMap.get(selectedCode);
        }
    }

    /**
     * With needCache false the parse is skipped and the provinces list already in the field is
     * reused. Any failure while reading or flattening is printed and swallowed, which can leave
     * the maps partly filled.
     */
    private void loadProvinceData(boolean needCache) {
        AssetManager asset = getAssets();
        try {
            if (needCache) {
                InputStream input = asset.open("province_data.xml");
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser parser = spf.newSAXParser();
                AreaXmlHandler handler = new AreaXmlHandler();
                parser.parse(input, handler);
                input.close();
                provinces = handler.getProvinces();
            }
            // Seeds the selection with the first city and first district of the province at
            // provinceIndex.
            if (null != provinces && !provinces.isEmpty()) {
                selectedProvince = provinces.get(provinceIndex).getName();
                List<CityModel> cityList = provinces.get(provinceIndex).getCityList();
                if (null != cityList && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    if (null != districtList && districtList.size() != 0) {
                        selectedCode = districtList.get(0).getName();
                        selectedZip = districtList.get(0).getZipcode();
                    }
                }
            }
            // Flattens the tree: province names in list order, each province's city names into
            // cityMap, and each city's district names into districtMap, while recording every
            // district's zip code in codeMap.
            provinceNames = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                provinceNames[i] = provinces.get(i).getName();
                List<CityModel> cityList = provinces.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] districtNames = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(),
                                districtList.get(k).getZipcode());
                        codeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        districtNames[k] = districtModel.getName();
                    }
                    districtMap.put(cityNames[j], districtNames);
                }
                cityMap.put(provinces.get(i).getName(), cityNames);
            }
        } catch (Throwable er) {
            er.printStackTrace();
        }
    }

    /**
     * The wheels are found and given this activity as change listener before data is loaded; the
     * confirm and cancel listeners are attached to the buttons as given.
     */
    public final void showPickerPopup(boolean needCache, TextView tView, View.OnClickListener confirmListener,
            View.OnClickListener cancelListener) {
        View outerView = View.inflate(this, R.layout.address_picker, null);
        provinceWheel = (WheelView) outerView.findViewById(R.id.modelselectorbottom_province_wv);
        cityWheel = (WheelView) outerView.findViewById(R.id.modelselectorbottom_city_wv);
        districtWheel = (WheelView) outerView.findViewById(R.id.modelselectorbottom_district_wv);
        confirmButton = (Button) outerView.findViewById(R.id.modelselectorbottom_Ok);
        confirmButton.setOnClickListener(confirmListener);
        outerView.findViewById(R.id.modelselectorbottom_cancel).setOnClickListener(cancelListener);
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        loadProvinceData(true);
        // Splits the shown address on single spaces: A B C gives province A, city B and district
        // C. Empty text gives one empty part that matches no province, so all three indices stay
        // 0.
        String[] addr = tView.getText().toString().trim().split(" ");
        String ss = "";
        String ps = "";
        String ds = "";
        if (addr.length == 1) {
            ps = addr[0];
            ss = "";
            ds = "";
        } else if (addr.length == 2) {
            ps = addr[0];
            ss = addr[1];
            ds = "";
        } else if (addr.length > 2) {
            ps = addr[0];
            ss = addr[1];
            ds = addr[2];
        }
        // Each level is searched only inside the matched parent; a name that is not found leaves
        // its own index and every lower index at 0.
        int p = 0, s = 0, d = 0;
        if (ps != null && ss != null && ds != null) {
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceModel pItem = provinces.get(i);
                if (pItem != null && ps.equals(pItem.getName())) {
                    p = i;
                    List<CityModel> cList = pItem.getCityList();
                    if (cList != null && cList.size() > 0) {
                        for (int j = 0; j < cList.size(); j++) {
                            CityModel cItem = cList.get(j);
                            if (cItem != null && ss.equals(cItem.getName())) {
                                s = j;
                                List<DistrictModel> dList = cItem.getDistrictList();
                                if (dList != null && dList.size() > 0) {
                                    for (int k = 0; k < dList.size(); k++) {
                                        DistrictModel dItem = dList.get(k);
                                        if (dItem != null && dItem.getName().equals(ds)) {
                                            d = k;
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        provinceIndex = p;
        cityIndex = s;
        districtIndex = d;
        ArrayWheelAdapter<String> provinceModel = new ArrayWheelAdapter<String>(this, provinceNames);
        provinceWheel.setViewAdapter(provinceModel);
        // resetOnChange is switched off while the wheels are positioned, because an onChanged
        // fired by setCurrentItem would otherwise zero the city and district indices just
        // restored; the caller's value is put back afterwards.
        boolean reset = resetOnChange;
        resetOnChange = false;
        provinceWheel.setCurrentItem(provinceIndex);
        provinceWheel.setVisibleItems(9);
        cityWheel.setVisibleItems(9);
        districtWheel.setVisibleItems(9);
        provinceWheel.setShadowColor(wheelColors[0], wheelColors[1], wheelColors[2]);
        cityWheel.setShadowColor(wheelColors[0], wheelColors[1], wheelColors[2]);
        districtWheel.setShadowColor(wheelColors[0], wheelColors[1], wheelColors[2]);
        // Builds the city and district wheels directly, which covers the case where the province
        // index did not change and no onChanged ran.
        updateCities();
        updateDistricts();
        resetOnChange = reset;
        // The last argument makes the popup focusable; it is anchored to the bottom of the window
        // that holds tView.
        popupWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAtLocation(tView, Gravity.BOTTOM, 0, 0);
    }


	/**
	 * The BaseActivity overrides below carry no behavior, and getLayoutId returns 0.
	 */
	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public void confRsult(Message msg) {
		
	}

	@Override
	public void onLeftClick() {
		
	}

	@Override
	public void onRightClick() {
		
	}
    
}
