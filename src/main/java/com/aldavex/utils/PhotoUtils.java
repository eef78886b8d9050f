package com.aldavex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * 拍照、裁剪用的图片文件. All files live in one folder; clearTemp empties it.
 */
public final class PhotoUtils {
	/** onActivityResult code of the crop screen; its "data" extra holds the bitmap */
	public static final int REQUEST_CROP = 3;

	/** 图片目录, created when missing */
	public static File prepare() {
		File dir = new File(Environment.getExternalStorageDirectory(), "ALDAVEX/SSM/Photo");
		dir.mkdirs();
		return dir;
	}

	/** 拍照后再裁剪时相机写入的文件 */
	public static File getCameraFile() {
		return new File(prepare(), "camera_temp.jpg");
	}

	/** 新的拍照文件, IMG_时间.jpg */
	public static File createImageFile() throws IOException {
		File file = new File(prepare(), "IMG_" + System.currentTimeMillis() + ".jpg");
		file.createNewFile();
		return file;
	}

	/** 删除拍照、裁剪留下的临时图片 */
	public static void clearTemp() {
		File[] files = prepare().listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	/** 系统裁剪, 1:1, the result comes back to REQUEST_CROP */
	public static void startCrop(Context context, Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		((Activity) context).startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * File path of a picked image: file uris directly, media and media-provider document uris through
	 * the media store. Null when the uri names no file.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] args = null;
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)
				&& "com.android.providers.media.documents".equals(uri.getAuthority())) {
			String id = DocumentsContract.getDocumentId(uri);
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			selection = MediaStore.Images.Media._ID + "=?";
			args = new String[] { id.substring(id.indexOf(':') + 1) };
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, selection, args, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
