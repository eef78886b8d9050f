/*
 * Click handler that opens ImagePagerActivity on a single image. The url is wrapped in a one-item
 * list under "image_urls" with "image_index" 0, so the pager starts on that image.
 */
package com.aldavex.myake.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrelio.activity.ImagePagerActivity;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {

	String url = "";
	Context context;

	public ImageClickListener(Context context, String url) {
		this.url = url;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		ArrayList<String> l = new ArrayList<String>();
		l.add(url);
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", l);
		intent.putExtra("image_index", 0);
		context.startActivity(intent);
	}

}
