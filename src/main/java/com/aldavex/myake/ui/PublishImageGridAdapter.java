/*
 * Image grid adapter for PublishAddBingLiAct, backed by SelectedImages. It reports one more cell
 * than there are images until nine are chosen, and draws that extra cell as the add icon. Every
 * image is drawn from its in-memory bitmap, with no server fallback as BinliImageGridAdapter has.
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
import com.aldavex.utils.ViewFinder;

public final class PublishImageGridAdapter extends BaseAdapter {
	final PublishAddBingLiAct activity;
	private int lastPosition = -1;

	public PublishImageGridAdapter(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	// One extra cell for the "add picture" button until 9 images are chosen
	public final int getCount() {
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
		// A recycled cell is reused, and its ImageView is fetched through ViewFinder's cache.
		if (localView == null) {
			localView = LayoutInflater.from(this.activity.baseCtx).inflate(
					R.layout.item_published_grid_image, null);
		}
		ImageView localImageView = (ImageView) ViewFinder.getCachedView(
				localView, R.id.img_item);
		// An index equal to the list size is the add cell; with 3 images that is index 3.
		if (SelectedImages.getImages().size() == paramInt) {
			localImageView.setImageResource(R.drawable.d11_icon);
		} else {
			localImageView
					.setImageBitmap(SelectedImages
							.getImages().get(paramInt).getBitmap());
		}
		return localView;
	}
}
