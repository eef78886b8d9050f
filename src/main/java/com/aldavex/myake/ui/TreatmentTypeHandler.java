/*
 * Builds the filter groups behind BingLiTypeAct's right-hand list from the category response and
 * selects the group whose id matches the incoming category id. Parsing and the adapter update
 * share itemCount and selectedItems on the act. The adapter gets the list even when parsing stops
 * partway, so it shows every group added before the failure.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.FilterGroup;
import com.aldavex.myake.entity.FilterOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for BingLiTypeAct's treatment category list.
 *
 *  - MSG 0: fetch failed -> toast error
 *  - MSG 1: success -> JSON array of categories, each with a "next" array of
 *    sub-items. Each category becomes a FilterGroup with its FilterOptions;
 *    the index of the category matching the "p_category_id" extra is kept in
 *    itemCount. The groups are handed to rightAdapter, which then selects
 *    that index.
 */
final class TreatmentTypeHandler extends Handler {
    final BingLiTypeAct treatmentAct;

    TreatmentTypeHandler(BingLiTypeAct treatmentAct) {
        this.treatmentAct = treatmentAct;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                treatmentAct.toastShort("获取治疗项目列表失败。", true);
                break;
            case 1:
                JSONObject jsonResult = (JSONObject) msg.obj;
                String p_category_id = treatmentAct.getIntent()
                        .getStringExtra("p_category_id");
                // Reset to 0 so the first group is selected when no id matches or the extra is
                // absent.
                treatmentAct.itemCount = 0;
                try {
                    JSONArray ary = jsonResult.getJSONArray("array");
                    for (int i = 0; i < ary.length(); i++) {
                        JSONObject jObject = (JSONObject) ary.get(i);
                        FilterGroup selectedS = new FilterGroup();
                        // name holds the category id and key its display name; the match below
                        // compares ids.
                        selectedS.name = jObject.optString("id");
                        selectedS.key = jObject.optString("name");
                        // equals with a null extra is false, so a missing extra leaves itemCount
                        // at 0; if ids repeat, the last match wins.
                        if (selectedS.name.equals(p_category_id)) {
                            treatmentAct.itemCount = i;
                        }
                        // getJSONArray throws when next is missing, which ends the loop; groups
                        // already added stay, but this one is dropped because it is added only
                        // after its options.
                        JSONArray arr = jObject.getJSONArray("next");
                        selectedS.options = new ArrayList();
                        for (int j = 0; j < arr.length(); j++) {
                            JSONObject k = (JSONObject) arr.get(j);
                            FilterOption option = new FilterOption();
                            // Each option copies its group's id and name into subtitle and icon,
                            // so an option alone identifies its group.
                            option.value = k
                                    .getString("name");
                            option.title = k.getString("id");
                            option.subtitle = selectedS.name;
                            option.icon = selectedS.key;
                            selectedS.options.add(option);
                        }
                        treatmentAct.selectedItems.add(selectedS);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    treatmentAct.toastShort("获取治疗项目列表失败。", true);
                }
                treatmentAct.rightAdapter
                        .setItems(treatmentAct.selectedItems);
                // Exceptions from selectItem are swallowed, so a failed selection leaves the list
                // shown with nothing selected.
                try {
                    treatmentAct.rightAdapter
                            .selectItem(treatmentAct.itemCount);
                } catch (Exception e) {
                }
                break;
        }
    }
}
