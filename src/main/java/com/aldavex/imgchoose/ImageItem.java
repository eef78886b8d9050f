package com.aldavex.imgchoose;

import android.graphics.Bitmap;

/**
 * 一张选中的图片: a local file (album or camera) or an image already on the server
 * (isNetImage, imagePath "../…" with its thumbnail smallImagePath).
 */
public class ImageItem {
	/** 已上传到服务器的图片, shown from smallImagePath */
	public boolean isNetImage;
	/** 服务器上的缩略图路径 */
	public String smallImagePath;
	private String imagePath;
	private Bitmap bitmap;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * A local image without a set bitmap is decoded from its file, scaled down, on first use;
	 * null for a server image or an unreadable file.
	 */
	public Bitmap getBitmap() {
		if (bitmap == null && !isNetImage && imagePath != null) {
			bitmap = SelectedImages.decodeSampledBitmap(imagePath, 300, 300);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** 同一路径即同一张图片, so a picture picked again in a new album screen is found in the list */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		return o instanceof ImageItem && imagePath != null && imagePath.equals(((ImageItem) o).imagePath);
	}

	@Override
	public int hashCode() {
		return imagePath == null ? 0 : imagePath.hashCode();
	}
}
