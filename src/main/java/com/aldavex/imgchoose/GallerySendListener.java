package com.aldavex.imgchoose;

/**
 * 完成 of the preview: closes the preview and the picker screens under it.
 */
final class GallerySendListener extends PickerFinishListener {
	final GalleryActivity activity;

	GallerySendListener(GalleryActivity gallery) {
		activity = gallery;
	}
}
