/*
 * Shows the shared selection as a swipeable, zoomable full-screen preview with back, delete and
 * finish buttons. onCreate reads the start page from the intent and builds one ZoomImageView page
 * per selected image, in selection order. It hands that list to the pager adapter, then jumps to
 * the start page. Images with a bitmap in memory show it directly; the rest are loaded by path
 * through the shared image loader. The finish button is enabled and labelled with the count only
 * when the selection is non-empty.
 */
package com.aldavex.imgchoose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppConfig;
import com.aldavex.utils.ResourceUtils;
import com.aldavex.utils.ViewPagerFixed;
import com.aldavex.utils.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {
	

	private Button backButton;
	private Button deleteButton;
	Button sendButton;
	Intent intent;
	int index=0;
	ViewPagerFixed pager;
	GalleryPagerAdapter pagerAdapter;	
	ArrayList<View> pageViews=null;
	private int position;
	private ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);

	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> imagePaths=new ArrayList<String>();
	public List<String> imageUrls=new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceUtils.init(getApplicationContext());
		setContentView(ResourceUtils.getLayoutId("plugin_camera_gallery"));
		AppConfig.activityList.add(this);
		backButton=(Button) findViewById(ResourceUtils.getId("gallery_back"));
		sendButton=(Button) findViewById(ResourceUtils.getId("send_button"));
		deleteButton=(Button) findViewById(ResourceUtils.getId("gallery_del"));
		backButton.setOnClickListener(new GalleryBackListener(this));
		sendButton.setOnClickListener(new GallerySendListener(this));
		deleteButton.setOnClickListener(new GalleryDeleteListener(this));
		intent=getIntent();
		intent.getExtras();	
		
		// The "position" extra is the start page as a decimal string: the tapped cell of a
		// publishing screen's grid, or "0" from the album. A missing or non-numeric value throws
		// NumberFormatException here.
		position=Integer.parseInt(intent.getStringExtra("position"));
		// With at least one image selected the button is active, e.g. finish(2/9) for 2 of 9;
		// otherwise it is greyed and not clickable.
		if(SelectedImages.getImages().size()>0)
		{
			sendButton.setText(ResourceUtils.getString("finish")+"("+SelectedImages.getImages().size()+"/"+AppConfig.maxSelectCount+")");
			sendButton.setPressed(true);
			sendButton.setClickable(true);
			sendButton.setTextColor(Color.WHITE);
		}else
		{
			sendButton.setPressed(false);
			sendButton.setClickable(false);
			sendButton.setTextColor(Color.parseColor("#E1E0DE"));
		}

		pager = (ViewPagerFixed) findViewById(ResourceUtils.getId("gallery01"));
		pager.setOnPageChangeListener(pageChangeListener);
		// Page i shows selection item i, so the position extra indexes the selection directly.
		for(int i=0;i<SelectedImages.getImages().size();i++){
			if(SelectedImages.getImages().get(i).getBitmap()==null)
			{
				String imagePath = SelectedImages.getImages().get(i).getImagePath();
				// The list is created lazily, so with an empty selection pageViews stays null and
				// the adapter receives null.
				if (pageViews == null) {
					pageViews = new ArrayList<View>();
				}
				
				ZoomImageView photo_View = new ZoomImageView(this);
				photo_View.setBackgroundColor(Color.BLACK);
				// images without a local bitmap are loaded from the server
				String url = "http://app.example/m/"+imagePath;
				MyGloble.imageLoader.displayImage(url,
						photo_View, MyGloble.faceOptions);
				
				// FILL_PARENT in both directions, so each page fills the pager.
				ViewGroup.LayoutParams paras=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
				photo_View.setLayoutParams(paras);
				pageViews.add(photo_View);
			}else
			{
				Bitmap bitmap = SelectedImages.getImages().get(i).getBitmap();
				if (pageViews == null) {
					pageViews = new ArrayList<View>();
				}
				ZoomImageView photo_View = new ZoomImageView(this);
				photo_View.setBackgroundColor(Color.BLACK);
				photo_View.setImageBitmap(bitmap);

				ViewGroup.LayoutParams paras=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
				photo_View.setLayoutParams(paras);
	
				pageViews.add(photo_View);	
			}
			
		}
		
		pagerAdapter = new GalleryPagerAdapter(this,pageViews);
		pager.setAdapter(pagerAdapter);
		getResources();
		// A 10-pixel gap between pages.
		pager.setPageMargin(10);
		intent.getIntExtra("ID", 0);	
		// This runs after setAdapter so that the pager has pages to move to; ViewPager clamps a
		// position beyond the last page.
		pager.setCurrentItem(position);
	}

	

}
