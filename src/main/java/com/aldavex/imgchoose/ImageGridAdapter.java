/*
 * Backs the album grid. Each cell is inflated once and reused through a GridViewHolder kept in the
 * view's tag, then rebound for its position on every getView call. Thumbnails go through one
 * AsyncImageActivity per adapter, sharing one callback. Selection is read from SelectedImages on
 * each bind, so notifyDataSetChanged redraws every mark after any change.
 */
package com.aldavex.imgchoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.aldavex.myake.R;
import com.aldavex.utils.AsyncImageActivity;

import java.util.ArrayList;

/**
 * 相册网格: a thumbnail, loaded off the main thread, and a toggle per image; the toggle is
 * checked, and the mark button shown, for the images in SelectedImages.
 */
final class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * This is AlbumActivity's own list: the activity refills it and then calls
	 * notifyDataSetChanged.
	 */
	ArrayList<ImageItem> dataList;
	/**
	 * Assigned by AlbumActivity after construction, not passed in the constructor.
	 */
	ToggleSelectListener selectListener;
	/** 缩略图缓存 */
	private final AsyncImageActivity imageCache = new AsyncImageActivity();
	private final AlbumImageLoadCallback loadCallback = new AlbumImageLoadCallback(this);

	ImageGridAdapter(Context context, ArrayList<ImageItem> dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_imageview, parent, false);
			holder = new GridViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image_view);
			holder.checkBox = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			holder.button = (Button) convertView.findViewById(R.id.choosedbt);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		ImageItem item = dataList.get(position);
		String path = item.getImagePath();
		// Tags are reset on every bind, because a recycled cell still carries the previous
		// position's path and index.
		holder.image.setTag(path);
		imageCache.loadImage(holder.image, path, path, loadCallback);
		holder.checkBox.setTag(position);
		// A fresh listener is made on each bind so that it points at this cell's current mark
		// button.
		holder.checkBox.setOnClickListener(new ToggleClickListener(this, holder.button));
		// contains uses ImageItem.equals, which compares paths, so an image picked on an earlier
		// screen still shows as checked.
		boolean selected = SelectedImages.getImages().contains(item);
		holder.checkBox.setChecked(selected);
		holder.button.setVisibility(selected ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
