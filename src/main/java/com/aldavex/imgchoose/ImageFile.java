/*
 * Lists the device's image folders by querying the media store for each image's folder name,
 * newest first, and counting them in a LinkedHashMap. Because the map keeps insertion order, the
 * folder holding the newest image comes first. Tapping a row starts ShowAllPhoto with that
 * folder's name and finishes this screen; the cancel button just finishes.
 */
package com.aldavex.imgchoose;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldavex.myake.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册文件夹: the image folders of the device with their counts; a folder opens ShowAllPhoto.
 */
public class ImageFile extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Folder names in row order, so a clicked position maps back to the bare name without its
	 * count suffix.
	 */
	private final List<String> folders = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_image_file);
		findViewById(R.id.file_cancel).setOnClickListener(this);
		ListView list = (ListView) findViewById(R.id.file_list);

		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
					MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				String name = cursor.getString(0);
				// The first sighting of a name stores 1 and each later one adds 1; three images in
				// one folder end at 3.
				counts.put(name, counts.containsKey(name) ? counts.get(name) + 1 : 1);
			}
		} catch (Exception e) {
			// A failed query keeps whatever was counted so far, possibly nothing, instead of
			// crashing the screen.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		List<String> labels = new ArrayList<String>();
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			folders.add(e.getKey());
			// Each label is the name with its count, e.g. a folder with 12 images shows as "Camera
			// (12)".
			labels.add(e.getKey() + " (" + e.getValue() + ")");
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShowAllPhoto.class);
		intent.putExtra("folderName", folders.get(position));
		startActivity(intent);
		// Finishing removes this list from the back stack, so leaving ShowAllPhoto does not return
		// here.
		finish();
	}
}
