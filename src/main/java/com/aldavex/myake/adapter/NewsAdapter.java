/*
 * Binds ZiXunEntity news rows: a preview image loaded from a URL built by MyGloble.getImageUrl,
 * plus four text fields converted with String.valueOf. incrementCommentCount changes a row's count
 * in place and refreshes, so the list shows the new number without reloading.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.utils.AppHelper;

import java.util.List;

public final class NewsAdapter extends BaseListAdapter<ZiXunEntity> {
	public NewsAdapter(Context context, List<ZiXunEntity> entries) {
		super(context, entries);
	}

	/*
	 * Returns the news item layout id.
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.list_item_news_feed;
	}

	/*
	 * bindView
	 * Loads the preview image and shows the item's texts.
	 */
	@Override
	public final void bindView(View convertView, int position) {
		final ImageView previewImage = findView(convertView, R.id.news_preview_image);
		final TextView titleText = findView(convertView, R.id.news_item_title);
		final TextView numberText = findView(convertView, R.id.news_comment_number);
		final TextView contentText = findView(convertView, R.id.news_subtitle);
		final TextView timeText = findView(convertView, R.id.news_time);
		previewImage.setScaleType(MyGloble.imageScaleType);
		final ZiXunEntity entry = getItems().get(position);
		if (entry.getImgUrl() != null && !"".equals(entry.getImgUrl())) {
			Log.v("com.example.ziXunAdapter",
					"img url = "
							+ MyGloble.getImageUrl(context,
									entry.getImgUrl()));
			AppHelper.loadImageDefault(MyGloble.getImageUrl(context, entry.getImgUrl()),
					previewImage);
		} else {
			// Clearing the drawable stops a recycled row from showing the image of the item it
			// held before.
			previewImage.setImageDrawable(null);
		}
		// String.valueOf converts numbers to text and shows a null object as "null".
		timeText.setText(String.valueOf(entry.getCreate_time()));
		contentText.setText(String.valueOf(entry.getCont()));
		numberText.setText(String.valueOf(entry.getCnum()));
		titleText.setText(String.valueOf(entry.getTitle()));
	}

	public final void incrementCommentCount(int position) {
		// Reads the count, adds one and writes it back, e.g. 4 becomes 5; the position must be a
		// valid index.
		int count = getItems().get(position).getCnum() + 1;
		getItems().get(position).setCnum(count);
		notifyDataSetChanged();
	}
}
