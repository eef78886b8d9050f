/*
 * Shows a swipeable series of intro pages in a ViewPager and closes when the skip or start button
 * is tapped. onCreate picks the image ids according to the int extra flag and inflates one page
 * view per image. Each page and its btn_start image view are kept in parallel lists, which the
 * adapter and page-change listener reach through this activity. decodeImage decodes the image at a
 * given index of imageIds.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

public class IntroduceActivity extends BaseActivity2 implements View.OnClickListener {

	private ViewPager pager;

	int[] imageIds;
	ArrayList<View> pageViews;
	ArrayList<ImageView> pageImages;

	// Skip button on the first page
	private ImageView skipButton;
	// start button on the last page
	private View startButton;
	Context context;

	int flag;

	/** decodes the intro image at the given index as RGB_565 */
	static Bitmap decodeImage(IntroduceActivity activity, int index) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density;
		options.inJustDecodeBounds = false;
		options.inInputShareable = true;
		options.inPurgeable = true;
		// RGB_565 stores two bytes per pixel instead of the four used by ARGB_8888, which halves
		// the memory these full-screen images take.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds[index], options);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduce);
		flag = getIntent().getIntExtra("flag", -1);
		context = this;
		// Both branches use the same five images; only when flag is not 1 is a desktop shortcut to
		// LoadingActivity added.
		if (flag == 1) {
			imageIds = new int[] { R.drawable.intro_1, R.drawable.intro_2,
					R.drawable.intro_3, R.drawable.intro_4,
					R.drawable.intro_5, };
		} else {
			AppHelper.addDesktopShortcut(this, LoadingActivity.class);
			imageIds = new int[] { R.drawable.intro_1, R.drawable.intro_2,
					R.drawable.intro_3, R.drawable.intro_4,
					R.drawable.intro_5, };
		}
		pager = (ViewPager) findViewById(R.id.scrollView);
		pageViews = new ArrayList<View>();
		pageImages = new ArrayList<ImageView>();
		for (int i = 0; i < imageIds.length; i++) {
			View view = View.inflate(baseCtx, R.layout.introduce_item, null);
			// The buttons are wired only when flag is 1. The first page's skip button is hidden
			// but still gets the listener, and the last page's start button closes the screen. For
			// other flag values, neither button gets a listener.
			if (i == 0 && flag == 1) {
				skipButton = (ImageView) view.findViewById(R.id.btn_skip);
				skipButton.setVisibility(View.GONE);
				skipButton.setOnClickListener(this);
			} else if (i == imageIds.length - 1 && flag == 1) {
				startButton = view.findViewById(R.id.btn_start);
				startButton.setOnClickListener(this);
			}
			// pageImages holds each page's btn_start view, in the same order as pageViews.
			ImageView image = (ImageView) view.findViewById(R.id.btn_start);
			pageViews.add(view);
			pageImages.add(image);
		}
		// ViewPager属性设置
		IntroducePagerAdapter adapter = new IntroducePagerAdapter(this);
		// Keeps one page on each side of the current page alive while swiping.
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new IntroducePageChangeListener(this));
	}

	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both buttons close the intro in the same way.
		case R.id.btn_skip:
		case R.id.btn_start:
			finish();
			break;
		default:
			break;
		}

	}
}
