/*
 * Handles a tap in the outer category list of the fragment's category popup. If the tapped
 * category has no inner categories, it becomes the selection: its name and id go into the
 * fragment, the second-level id is set to "0", the popup closes if shown and the fragment's
 * startReq runs. Otherwise the position is recorded and the same ListView is switched to an
 * adapter over that category's inner list, so the next tap picks among inner entries.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldavex.myake.adapter.InnerCategoryAdapter;
import com.aldavex.myake.entity.CateArrNeiEntity;
import com.aldavex.myake.entity.CateArrWaiEntity;

import java.util.List;

final class WaiCateItemClickListener implements AdapterView.OnItemClickListener {
	final AnLiWebRefreshFragment fragment;
	/**
	 * Raw list whose elements must be CateArrWaiEntity; each tap casts the element at the tapped
	 * index.
	 */
	private final List waiCateList;
	private final ListView listView;

	WaiCateItemClickListener(AnLiWebRefreshFragment anliwebrefreshfragment, List list, ListView listview) {
		fragment = anliwebrefreshfragment;
		waiCateList = list;
		listView = listview;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		List<CateArrNeiEntity> caneinei = ((CateArrWaiEntity) waiCateList.get(i)).getCateNeiList();
		if (caneinei.size() <= 0) {
			fragment.cateName1 = String.valueOf(((CateArrWaiEntity) waiCateList.get(i)).getJob_name());
			fragment.idCls1 = ((CateArrWaiEntity) waiCateList.get(i)).getId();
			fragment.idCls2 = "0";
			if (fragment.WaiCatePop.isShowing()) {
				fragment.WaiCatePop.dismiss();
			}
			fragment.startReq();
		} else {
			// Records which outer category the inner list now shown belongs to.
			fragment.currentPos = i;
			listView.setAdapter(new InnerCategoryAdapter(fragment.getActivity(), caneinei));
		}
	}
}
