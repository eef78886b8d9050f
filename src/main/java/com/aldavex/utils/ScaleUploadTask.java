/*
 * Runs on its own thread. It processes the paths in non-thumb mode at the given size, then uploads
 * the resulting files to the address held in suffix, leaving them on disk. The flag stored as
 * noWaterMark is passed on as showWaterMark.
 */
package com.aldavex.utils;

import java.io.File;
import java.util.List;

final class ScaleUploadTask implements Runnable
{
	final ImageUploader2 uploader;
	private final List paths;
	private final int width;
	private final int height;
	private final boolean noWaterMark;
	private final String suffix;
	
	ScaleUploadTask(ImageUploader2 imageuploader2, List new_paths, int new_width, int new_height, boolean new_boolean, String extraInfo)
	{
		uploader = imageuploader2;    
		paths = new_paths;
		width = new_width;
		height = new_height;
		noWaterMark = new_boolean;
		suffix = extraInfo;
	}

	@Override
	public final void run()
	{
		List<File> fileList = uploader.processImages(paths, width, height, false, noWaterMark);
		uploader.uploadFiles(fileList, suffix);
	}
}
