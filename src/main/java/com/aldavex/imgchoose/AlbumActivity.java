package com.aldavex.imgchoose;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.utils.AppConfig;
import com.aldavex.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 相册: all images of the device, newest first, in a grid with a toggle per image. Picks go into
 * SelectedImages, at most AppConfig.maxSelectCount in all; 完成 returns to the screen that opened
 * it (request code 222), 取消 undoes this screen's picks. ShowAllPhoto shows one folder the same way.
 */
public class AlbumActivity extends Activity {
	/** 网格里的图片 */
	ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();
	/** 本界面新选的图片 */
	ArrayList<ImageItem> selectedList = new ArrayList<ImageItem>();
	ImageGridAdapter gridAdapter;
	Intent intent;
	Button okButton;
	Button previewButton;
	Button cancelButton;
	Button folderButton;
	TextView titleText;
	private AlbumRefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceUtils.init(this);
		setContentView(R.layout.plugin_camera_album);
		AppConfig.activityList.add(this);
		intent = getIntent();
		okButton = (Button) findViewById(R.id.album_ok);
		previewButton = (Button) findViewById(R.id.album_preview);
		cancelButton = (Button) findViewById(R.id.album_cancel);
		folderButton = (Button) findViewById(R.id.album_folder);
		titleText = (TextView) findViewById(R.id.album_title);
		GridView grid = (GridView) findViewById(R.id.album_grid);
		gridAdapter = new ImageGridAdapter(this, dataList);
		gridAdapter.selectListener = new AlbumSelectListener(this);
		grid.setAdapter(gridAdapter);
		initButtons();
		// 预览里删除图片后刷新网格
		refreshReceiver = new AlbumRefreshReceiver(this);
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(refreshReceiver, filter);
		}
		onSelectionChanged();

		String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
				: Manifest.permission.READ_EXTERNAL_STORAGE;
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { permission }, 1);
		} else {
			loadImages();
		}
	}

	void initButtons() {
		cancelButton.setOnClickListener(new AlbumCancelListener(this));
		folderButton.setOnClickListener(new AlbumImageFileListener(this));
		previewButton.setOnClickListener(new AlbumGalleryListener(this));
		okButton.setOnClickListener(new AlbumSendListener(this));
	}

	/** 文件夹名, null for all images */
	String getFolderName() {
		return null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		loadImages();
	}

	private void loadImages() {
		dataList.clear();
		dataList.addAll(queryImages(this, getFolderName()));
		gridAdapter.notifyDataSetChanged();
	}

	/** 设备上的图片, newest first; folder null means all folders */
	static ArrayList<ImageItem> queryImages(Context context, String folder) {
		ArrayList<ImageItem> list = new ArrayList<ImageItem>();
		String selection = folder == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
		String[] args = folder == null ? null : new String[] { folder };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, selection, args,
					MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				ImageItem item = new ImageItem();
				item.setImagePath(cursor.getString(0));
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * At the limit a toggle can only take a pick back: a picked item is removed (true), any other
	 * is refused (false).
	 */
	boolean selectSomeItem(ImageItem item) {
		if (SelectedImages.getImages().contains(item)) {
			SelectedImages.getImages().remove(item);
			selectedList.remove(item);
			updateSelection(item);
			return true;
		}
		return false;
	}

	/** 完成按钮显示 "完成(n/max)"; 完成 and 预览 work only with a pick */
	void onSelectionChanged() {
		int count = SelectedImages.getImages().size();
		okButton.setText(ResourceUtils.getString("finish") + "(" + count + "/" + AppConfig.maxSelectCount + ")");
		okButton.setEnabled(count > 0);
		previewButton.setEnabled(count > 0);
	}

	/** 选择变了: the grid's marks and the buttons are redrawn; item is the changed one, null for any */
	void updateSelection(ImageItem item) {
		gridAdapter.notifyDataSetChanged();
		onSelectionChanged();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 从预览、文件夹回来
		updateSelection(null);
	}

	@Override
	protected void onDestroy() {
		AppConfig.activityList.remove(this);
		try {
			unregisterReceiver(refreshReceiver);
		} catch (IllegalArgumentException e) {
			// already unregistered by itself
		}
		super.onDestroy();
	}
}
