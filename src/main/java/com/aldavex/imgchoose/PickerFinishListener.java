package com.aldavex.imgchoose;

import android.app.Activity;
import android.view.View;

import com.aldavex.utils.AppConfig;

import java.util.ArrayList;

/**
 * 完成 of the folder view and the preview: closes every open picker screen (AppConfig.activityList),
 * so the screen that opened the album gets its result with the picks in SelectedImages.
 */
class PickerFinishListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		for (Activity activity : new ArrayList<Activity>(AppConfig.activityList)) {
			activity.finish();
		}
		AppConfig.activityList.clear();
	}
}
