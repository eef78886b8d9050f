/*
 * Shrinks photos into JPEG files and uploads a file by HTTP POST on a background thread.
 * compressImages decodes each path at half size, scales it toward 480x800 and applies its EXIF
 * rotation through rotateBitmap, then writes it into an ALDAVEX folder on external storage, or the
 * data directory when storage is not mounted. upload runs an UploadTask that shares this object's
 * msg, client, response and errorText fields and reports through handler to the listener.
 */
package com.aldavex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;

import com.selrelio.entity.ChatMsg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {
	/*
	 * Handler消息：
	 * 	0.上传成功
	 * 	1.上传失败
	 */
	ChatMsg msg = null;
	org.apache.http.impl.client.CloseableHttpClient httpClient = null;
	org.apache.http.client.methods.CloseableHttpResponse response = null;
	String errorText = "";
	Context context;
	String requestTag ="";
	/**
	 * Created with the object, so messages are handled on the thread that built this uploader,
	 * which needs a Looper.
	 */
	Handler handler = new UploadHandler(this);
	
	public ResultListener listener;

	public ImageUploader() {

	}

	/**
	 * The only constructor that sets listener and msg, which a successful upload needs.
	 */
	public ImageUploader(Context context,ChatMsg msg, String requestTag, ResultListener listener) {
		this.listener = listener;
		this.msg = msg;
		this.requestTag = requestTag;
		this.context =context;
	}
	
	/**
	 * Scale factors come from the unrotated size: shorter side to width, longer to height, e.g.
	 * 1000x2000 to 480x800 gives 0.48 and 0.4. They are applied before the EXIF rotation.
	 */
	private static Bitmap rotateBitmap(String srcFileName, Bitmap bm, int width, int height) {
		int tWidth = bm.getWidth();
		int tHeight = bm.getHeight();
		Matrix matrix = new Matrix();
		float arg0, arg1;
		if(tWidth<tHeight){
			arg0 = (float) width / tWidth;
			arg1 = (float) height / tHeight;
		}
		else{
			arg0 = (float) height / tWidth;
			arg1 = (float) width / tHeight;
		}
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(srcFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stays 0 when the file has no readable EXIF data; flips and other values also leave
		// rotation at 0.
		int exifOrientation = 0;
		if (exif != null) {
			exifOrientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);
		}
		int rotation = 0;
		switch (exifOrientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			rotation = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			rotation = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			rotation = 270;
			break;
		}
		if (0 != rotation) {
			matrix.postRotate(rotation);
		}
		matrix.preScale(arg0, arg1);
		// Filtering smooths the scaled pixels; the output is the whole source after scaling and
		// rotation.
		Bitmap newBm = Bitmap.createBitmap(bm, 0, 0, tWidth, tHeight, matrix,
				true);
		return newBm;
	}

	public static List<File> compressImages(List<String> imgsFilePath, final int width, final int height) {
		File sdcardDir;
		List<File> imgFiles = null;
			try {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					sdcardDir = Environment.getExternalStorageDirectory();
				} else {
					sdcardDir = Environment.getDataDirectory();
				}
				imgFiles = new ArrayList<File>();
				for (int q = 0; q < imgsFilePath.size(); q++) {
					File aciveF = new File(imgsFilePath.get(q));
					// Any exception, such as a name without a dot here, ends the whole loop, and
					// the caller gets only the files written before it.
					String extName = aciveF.getName().substring(
							aciveF.getName().indexOf("."));
					File files = new File(sdcardDir.getCanonicalPath()+ "/ALDAVEX");
					if (!files.exists()) {
						files.mkdirs();
					}

					// The output name depends on the source path.
					File mImageFile = new File(files, EncryptUtils.encrypt(imgsFilePath.get(q)) + ".jpg");
					// An existing file of the same name is kept and overwritten below.
					mImageFile.createNewFile();

					String filename = imgsFilePath.get(q);
					
					System.gc();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPurgeable = true;
					// Halves each side while decoding: a 4000x3000 photo decodes to 2000x1500,
					// then the landscape branch of rotateBitmap scales by 800/2000 = 0.4 and
					// 480/1500 = 0.32, giving 800x480.
					options.inSampleSize = 2;
					Bitmap bitmap = BitmapFactory.decodeFile(filename, options);

					bitmap = rotateBitmap(imgsFilePath.get(q), bitmap, 480, 800);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Quality 100 keeps full JPEG quality; the size reduction comes from the
					// scaling.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] imgsByte = baos.toByteArray();

					FileOutputStream fos = new FileOutputStream(mImageFile);
					try {
						fos.write(imgsByte);
					} finally {
						fos.close();
					}
					imgFiles.add(mImageFile);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		// Null only when a failure comes before the list is created.
		return imgFiles;
	}

	/**
	 * Each call starts a new thread; the outcome arrives later through handler.
	 */
	public void upload(final File file, final String url) {
		new Thread(new UploadTask(this, url, file)).start();
	}

}
