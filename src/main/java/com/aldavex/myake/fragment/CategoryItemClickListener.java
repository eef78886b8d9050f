/*
 * Handles a tap on an inner category. The outer category comes from the fragment's currentPos and
 * the inner one from the tapped position. It stores the chosen name and both ids on the fragment,
 * closes WaiCatePop and starts a new request.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.CateArrNeiEntity;
import com.aldavex.myake.entity.CateArrWaiEntity;

import java.util.List;

final class CategoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final AnLiWebRefreshFragment fragment;
    private final List categories;

    CategoryItemClickListener(AnLiWebRefreshFragment fragment, List list) {
        this.fragment = fragment;
        categories = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Appending through StringBuilder turns a null job name into the text "null".
        fragment.cateName1 = (new StringBuilder())
                .append(((CateArrWaiEntity) categories.get(fragment.currentPos)).getCateNeiList().get(position).getJob_name()).toString();
        fragment.idCls1 = ((CateArrWaiEntity) categories.get(fragment.currentPos)).getId(); // outer category
        fragment.idCls2 = ((CateArrWaiEntity) categories.get(fragment.currentPos)).getCateNeiList().get(position).getId(); // inner category
        // An inner id of "0" takes the outer category's name instead. For example, currentPos 2
        // and position 0 with inner id "0" give cateName1 equal to the outer name and idCls2 equal
        // to "0".
        if (fragment.idCls2.equals("0")) {
            fragment.cateName1 = ((CateArrWaiEntity) categories.get(fragment.currentPos)).getJob_name();
        }
        // All three fields are set before startReq, so the request reads the new selection.
        if (fragment.WaiCatePop.isShowing()) fragment.WaiCatePop.dismiss();
        fragment.startReq();
    }
}
