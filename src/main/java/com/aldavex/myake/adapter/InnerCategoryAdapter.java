/*
 * Fills a BaseListAdapter row with a CateArrNeiEntity by supplying the category layout and binding
 * the job name. Adding "" turns a null name into the text "null".
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.CateArrNeiEntity;

import java.util.List;

public final class InnerCategoryAdapter extends BaseListAdapter<CateArrNeiEntity> {

	public InnerCategoryAdapter(Context context, List<CateArrNeiEntity> items) {
		super(context, items);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_category;
	}

	@Override
	public void bindView(View view, int position) {
		TextView nameView = (TextView) findView(view, R.id.name);
		nameView.setText(getItems().get(position).getJob_name() + "");
	}
}
