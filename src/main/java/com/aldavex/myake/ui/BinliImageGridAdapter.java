/*
 * Feeds the image grid of PublisgAddBinliAct from the shared SelectedImages list. getCount adds a
 * trailing add cell until nine images exist. getView draws each cell as the add icon, an in-memory
 * bitmap or a thumbnail fetched by the shared image loader. getItem and getItemId return
 * placeholders, so callers work by position only.
 */
package com.aldavex.myake.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldavex.myake.R;
import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.ViewFinder;

public final class BinliImageGridAdapter extends BaseAdapter {
	final PublisgAddBinliAct activity;
	private int lastPosition = -1;

	public BinliImageGridAdapter(PublisgAddBinliAct paramPublisgAddBinliAct) {
		this.activity = paramPublisgAddBinliAct;
	}

	// One extra cell for the "add picture" button until 9 images are chosen
	public final int getCount() {
		// With 9 images there is no add cell. With 4 images getCount returns 5, and index 4 is the
		// add cell.
		if (SelectedImages.getImages().size() == 9)
			return 9;
		return 1 + SelectedImages.getImages().size();
	}

	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		View localView = paramView;
		// Reuses a recycled cell when one is given; only a fresh view is inflated.
		if (localView == null)
			localView = LayoutInflater.from(this.activity.baseCtx).inflate(
					R.layout.item_published_grid_image, null);
		ImageView localImageView = (ImageView) ViewFinder.getCachedView(
				localView, R.id.img_item);
		// An index equal to the list size is the add cell, drawn stretched to fill.
		if (SelectedImages.getImages().size() == paramInt) {
			localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			localImageView.setImageResource(R.drawable.d11_icon);
			return localView;
		}
		localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// An image with no bitmap in memory is loaded from the server by its smallImagePath, using
		// the avatar display options.
		if (SelectedImages.getImages().get(paramInt)
				.getBitmap() == null) {
			String str = "http://app.dental-news.example/m/"
					+ SelectedImages.getImages().get(
							paramInt).smallImagePath;
			MyGloble.imageLoader.displayImage(str, localImageView,
					MyGloble.avatarOptions);
			return localView;
		}
		localImageView
				.setImageBitmap(SelectedImages
						.getImages().get(paramInt).getBitmap());
		return localView;
	}
}
