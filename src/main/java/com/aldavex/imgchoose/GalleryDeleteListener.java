package com.aldavex.imgchoose;

import android.content.Intent;
import android.view.View;

import com.aldavex.utils.AppConfig;
import com.aldavex.utils.ResourceUtils;

/**
 * 删除 of the preview: the shown image leaves SelectedImages and the pager; the album is told to
 * redraw its marks. Deleting the last image closes the preview.
 */
final class GalleryDeleteListener implements View.OnClickListener {
	final GalleryActivity activity;

	GalleryDeleteListener(GalleryActivity gallery) {
		activity = gallery;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pageViews == null || activity.index >= activity.pageViews.size()) {
			return;
		}
		SelectedImages.getImages().remove(activity.index);
		activity.pageViews.remove(activity.index);
		activity.pagerAdapter.notifyDataSetChanged();
		int count = SelectedImages.getImages().size();
		activity.sendButton.setText(ResourceUtils.getString("finish") + "(" + count + "/" + AppConfig.maxSelectCount + ")");
		activity.sendBroadcast(new Intent("data.broadcast.action").setPackage(activity.getPackageName()));
		if (activity.pageViews.isEmpty()) {
			activity.finish();
		}
	}
}
