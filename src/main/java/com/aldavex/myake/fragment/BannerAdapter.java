/*
 * Builds the image pages for the news banner pager: each page is an ImageView showing an entry's
 * large image, with a BannerClickListener that opens that entry's detail screen.
 * NewsListFragment.setupBanner only installs it with a nonempty item list.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.utils.AppHelper;
import com.rentenor.view.tagViewPager.ViewFactory;

import java.util.ArrayList;

final class BannerAdapter implements ViewFactory{
	
	private final ArrayList items;
	final NewsListFragment fragment;

	
	BannerAdapter(NewsListFragment fragment,ArrayList items){
		this.fragment=fragment;
		this.items=items;
	}
	
	@Override
	public final View createView(final ViewGroup parentView, final int position){
		// The view is attached to parentView here as well as returned, and its image is loaded by
		// URL through AppHelper.
		final ImageView imageView = new ImageView(fragment.activity);
		imageView.setScaleType(MyGloble.imageScaleType);
		AppHelper.loadImageByType(
				MyGloble.getImageUrl(fragment.activity,((ZiXunEntity)items.get(position)).getImg_b()),
				0, imageView);
		imageView.setOnClickListener(new BannerClickListener(this, position, items));
		parentView.addView(imageView);
		return imageView;
	}
}
