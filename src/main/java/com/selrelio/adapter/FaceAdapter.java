/*
 * Supplies one page of face icons for a grid. The constructor copies every drawable id from the
 * shared face map into faceList. Each page shows pageSize of those ids followed by a delete icon
 * in the last cell, and currentPage fixes which slice of faceList this adapter covers.
 */
package com.selrelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Filled in the map's iteration order, which decides which face lands in which cell.
	 */
	private List<Integer> faceList = new ArrayList<Integer>();
	private Map<String, Integer> mFaceMap;
	private int currentPage = 0;

	public FaceAdapter(Context context, int currentPage) {
		inflater = LayoutInflater.from(context);
		this.currentPage = currentPage;
		mFaceMap = MyGloble.getInstance().getFaceMap();
		initData();
	}

	/**
	 * ---------------------------- description:初始化表情数据 ----------------------------
	 * 
	 */
	private void initData() {

		for (Map.Entry<String, Integer> enter : mFaceMap.entrySet()) {
			faceList.add(enter.getValue());
		}
	}

	// one page of faces plus the delete button
	@Override
	public int getCount() {
		return MyGloble.pageSize + 1;
	}

	@Override
	public Object getItem(int position) {

		// The index is offset by the page: with a pageSize of 20, page 1 position 3 reads faceList
		// index 23.
		return faceList.get(currentPage * MyGloble.pageSize + position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new cell is inflated only when none is passed in; recycled cells reuse the holder
		// stored in their tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_face_gridview, null,
					false);
			holder.faceIV = (ImageView) convertView.findViewById(R.id.item_iv_face);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The extra last cell shows the delete icon with its background cleared.
		if (position == MyGloble.pageSize) {
			holder.faceIV.setImageResource(R.drawable.face_del_icon);
			holder.faceIV.setBackgroundDrawable(null);
		} else {
			int index = currentPage * MyGloble.pageSize + position;
			// Indices of 107 and above show an empty cell instead of reading faceList.
			if (index < 107) {
				holder.faceIV.setImageResource(faceList.get(index));
			} else {
				holder.faceIV.setImageDrawable(null);
			}
		}
		return convertView;
	}

	public static class ViewHolder {
		ImageView faceIV;
	}
}
