/*
 * Full-screen pager for enlarging one or more photos named in a comma-separated intent extra. Each
 * path becomes a page that stacks a black PhotoView over a centred progress bar, and
 * MyGloble.imageLoader fills each view while a listener gets that page's progress bar. The pager
 * then opens at the requested index and shows a "position/count" label, which the page change
 * listener created with the activity can change. A missing or empty extra closes the screen before
 * any page is built.
 */
package com.aldavex.myake.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 * 
 */
public class PhotoActivity extends Activity {

	private ViewPagerFixed photoPager;

	private List<View> pageViews;

	TextView indexText;

	private RelativeLayout.LayoutParams wrapParams;

	private RelativeLayout.LayoutParams fillParams;

	private Context context;

	/**
	 * Raw comma-separated relative paths; each one is prefixed with the mobile base URL to make
	 * its image address.
	 */
	private String photoUrls = "";

	private int startIndex = 0;

	int photoCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_user);

		// Both parameter objects are built once and shared by every page's views.
		wrapParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		fillParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		fillParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		photoPager = (ViewPagerFixed) findViewById(R.id.photo_pager);
		indexText = (TextView) findViewById(R.id.photo_text);
		photoUrls = this.getIntent().getStringExtra("photo_big");
		startIndex = this.getIntent().getIntExtra(
				"PhotoActivityINTENT_INDEX", 0);
		// Nothing to show, so the activity closes and onCreate stops before touching the pager.
		if (photoUrls == null || "".equals(photoUrls)) {
			if (this != null) {
				this.finish();
			}
			return;
		}
		// Comma-separated relative image paths
		String[] urls = photoUrls.split(",");
		// split drops trailing empty pieces, so "a.jpg,b.jpg," gives two pages, not three.
		photoCount = urls.length;
		for (int i = 0; i < photoCount; i++) {
			String imageUrl = MyGloble.getMobileBaseUrl(context) + urls[i];

			if (pageViews == null) {
				pageViews = new ArrayList<View>();
			}

			RelativeLayout mainLayout = new RelativeLayout(this);
			mainLayout.setLayoutParams(fillParams);

			image.zoom.photo.view.PhotoView photoView = new image.zoom.photo.view.PhotoView(this);

			ProgressBar loading = new ProgressBar(this);

			loading.setLayoutParams(wrapParams);

			photoView.setBackgroundColor(Color.BLACK);
			photoView.setLayoutParams(fillParams);
			// Each PhotoView is given this activity through its finish listener.
			photoView.setOnFinishListener(new PhotoFinishListener(
					PhotoActivity.this));
			mainLayout.addView(photoView);
			mainLayout.addView(loading);

			// The loading listener receives this page's progress bar, so each page manages its own
			// spinner.
			MyGloble.imageLoader.displayImage(imageUrl, photoView,
					new PhotoImageLoadingListener(PhotoActivity.this, loading));

			pageViews.add(mainLayout);
		}

		PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(this, pageViews);

		photoPager.setAdapter(photoPagerAdapter);
		photoPager.setOnPageChangeListener(pageChangeListener);
		// startIndex is zero-based; with the default 0 the first photo opens.
		photoPager.setCurrentItem(startIndex);

		final int index = startIndex + 1;
		// The label is one-based, so startIndex 2 of 5 photos reads "3/5".
		indexText.setText(index + "/" + photoCount);

	}

	/**
	 * Built when the activity object is constructed, so it already exists when onCreate sets it on
	 * the pager.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(PhotoActivity.this);

}
