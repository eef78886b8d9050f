/*
 * Reads the URL list and the start index from the intent and fills a ViewPager with one ImageView
 * per URL, each loaded through ImageLoader. The page listener keeps the "n/total" indicator in
 * step.
 */
package com.selrelio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Shows the images of the extra "image_urls" (server URLs or local file paths) one page each,
 * starting at "image_index", with "n/total" under them. A tap on an image closes the viewer.
 */
public class ImagePagerActivity extends Activity {
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	private ArrayList<String> urls;
	TextView indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		// With no images there is nothing to page, so the activity closes before any view is
		// touched.
		if (urls == null || urls.isEmpty()) {
			finish();
			return;
		}
		int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		pager.setAdapter(new ImagePagerAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
		pager.setCurrentItem(index);
		// The page is read back because setCurrentItem to the page already shown fires no
		// selection, and the pager clamps an index that is out of range.
		showIndex(pager.getCurrentItem());
	}

	void showIndex(int position) {
		// Position 0 of three images shows "1/3".
		indicator.setText((position + 1) + "/" + urls.size());
	}

	private class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key is the view itself, as instantiateItem returns it.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page gets a fresh view; destroyItem removes it, so views are not reused across
			// pages.
			ImageView image = new ImageView(ImagePagerActivity.this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			String url = urls.get(position);
			// local files (sent images) need the file scheme
			if (url != null && url.startsWith("/")) {
				url = "file://" + url;
			}
			ImageLoader.getInstance().displayImage(url, image);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
