/*
 * Runs on its own thread. It makes thumb-mode copies of the paths, uploads them to the address
 * held in suffix, then deletes the copies. noWaterMark is passed on as showWaterMark.
 */
package com.aldavex.utils;

import java.io.File;
import java.util.List;

final class UploadAndCleanTask implements Runnable
{
	final ImageUploader2 uploader;
	private final List paths;
	private final boolean noWaterMark;
	private final String suffix;
	
	UploadAndCleanTask(ImageUploader2 imageuploader2, List new_paths, boolean new_boolean, String extraInfo)
	{
		uploader = imageuploader2;    
		paths = new_paths;
		noWaterMark = new_boolean;
		suffix = extraInfo;
	}

	@Override
	public final void run()
	{
		List<File> fileList = uploader.processImages(paths, 0, 0, true, noWaterMark);
		uploader.uploadFiles(fileList, suffix);
		ImageUploader2.deleteFiles(uploader, fileList);
	}
}
