/*
 * Prepares images for upload and posts them to a server on background threads, reporting each
 * outcome through a Handler. processImages decodes and downsamples each source image, optionally
 * rotates it from EXIF and watermarks it, then writes it as a JPEG into an ALDAVEX folder.
 * uploadFiles sends those files in one multipart POST. The public upload methods each start a new
 * Thread whose task chains these steps, and each result reaches listener as a message code and
 * text on the handler's Looper thread. Code 1 marks success and 0 failure.
 */
package com.aldavex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;

import com.aldavex.myake.R;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class ImageUploader2
{
	/**
	 * Message code that FileUploadTask uses instead of 1 when its trailing text is non-empty.
	 */
	int suffixMessageType = 11;
	/**
	 * Receives every result via CallbackHandler, so it must be set before any result message is
	 * handled.
	 */
	public UploadResultListener listener;
	private int defaultCode = 22;
	/**
	 * Client and response of the latest FileUploadTask run, stored here so that the task's finally
	 * block can close them.
	 */
	org.apache.http.impl.client.CloseableHttpClient httpClient = null;
	org.apache.http.client.methods.CloseableHttpResponse httpResponse = null;
	Handler handler;
	/**
	 * Read only by FileUploadTask; when true, the uploaded file is deleted after its response body
	 * has been read.
	 */
	public boolean deleteAfterUpload;
	String prefix = "";
	
	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so this must run
	 * on a thread that has one; results are delivered on that thread.
	 */
	public ImageUploader2() 
	{
		handler = new CallbackHandler(this);
	}
	
	/**
	 * The activity becomes the listener, so BaseActivity2 must implement UploadResultListener.
	 */
	public ImageUploader2(BaseActivity2 base2)
	{
		this();
		this.listener = base2;
	}

	/**
	 * Sums the width of each string measured with paint and rounds half up; for example, 10.4 +
	 * 10.3 = 20.7 gives 21.
	 */
	private static int measureWidth(String[] chars, Paint paint)
    {
    	float width = 0;
    	for (String string : chars)
    	{
    		float charWidth = paint.measureText(string);
    		width = width + charWidth;
		}
    	return (int) (width + 0.5);
    }
    
    /**
     * Re-encodes as JPEG at quality 100, 90, 80 and so on until the bytes fit fileSizeLimit or
     * quality reaches 0, then decodes those bytes back as RGB_565. For example, 150 KB at quality
     * 100 against a 100 KB limit tries 90 next. A bitmap already within the limit at 100 is
     * returned as the same object.
     */
    private static Bitmap compressToLimit(Bitmap bitmap, long fileSizeLimit)
    {
    	Bitmap returnBitmap = null;
    	BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
    	ByteArrayOutputStream bos;
    	int quality = 100;
    	int step = 10;
    	bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
    	if (bos.toByteArray().length > fileSizeLimit)
    	{
    		while (bos.toByteArray().length > fileSizeLimit)
    		{
    			bos.reset();
    			quality -= step;
    			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);		
    			if (quality == 0)break;
    		}
    		ByteArrayInputStream is = new ByteArrayInputStream(bos.toByteArray());            			
    		returnBitmap = BitmapFactory.decodeStream(is, null, options);    		
    		return returnBitmap;
    	} 
    	bos.reset();
    	return bitmap;
    }
    
    /**
     * Returns null when the path is missing or not a regular file. A bounds-only decode reads the
     * size first. The longer side is then integer-divided by 1024 to pick inSampleSize: 3000×2000
     * gives 2, and 1000×800 stays at 1. The real decode at RGB_565 and the size-limited JPEG pass
     * follow.
     */
    public static Bitmap loadCompressedBitmap(String filePath, long fileSizeLimit, int max)
	{
		BitmapFactory.Options options = null;
        Bitmap bitmap = null;
        File file = new File(filePath);
		if (!file.exists())return null;
		if (!file.isFile())return null;
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);            
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;       
        int ow = options.outWidth;
        int oh = options.outHeight;
        int inSampleSize = 1;
        if (ow >= oh && ow > 1024) 
      		  inSampleSize = ow / 1024;
    	else if (ow <= oh && oh > 1024) 
    			inSampleSize = oh / 1024;      
        options.inSampleSize = inSampleSize;
    	Bitmap compressBitmap = BitmapFactory.decodeFile(filePath, options);
    	compressBitmap = SelectedImages.scaleToMaxSize(compressBitmap, 1024);
    	bitmap = compressToLimit(compressBitmap, fileSizeLimit);        	
        return bitmap;
	}
    
    /**
     * Scales a portrait bitmap toward scaledWidth×scaledHeight and a landscape one toward
     * scaledHeight×scaledWidth. For example, 400×300 with targets 600×800 gives factors 800/400 =
     * 2 and 600/300 = 2. The source bitmap is recycled, so the caller must not use it afterwards.
     */
    private static Bitmap rotateAndScale(String filePath, Bitmap compressBitmap, int scaledWidth, int scaledHeight)
	{
		
		int width = compressBitmap.getWidth();
		int height = compressBitmap.getHeight();		
		Matrix m = new Matrix();	
		float scaleWidth;
		float scaleHeight;	
		if (width < height)
		{
			scaleWidth = ((float) scaledWidth / width);
			scaleHeight = ((float)scaledHeight / height);			
		}
		else 
		{
			scaleWidth = ((float) scaledHeight / width);
			scaleHeight = ((float)scaledWidth / height);	
		}	
		// A failed EXIF read is logged and leaves degrees at 0. Any orientation other than the
		// three rotations also gives 0, so the image is only scaled.
		ExifInterface exif = null;
		try
		{
			exif = new ExifInterface(filePath);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}		
		int degrees = 0;
		if (exif != null)
		{
			
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);			
			switch (orientation)
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					degrees = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degrees = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degrees = 270;
					break;				
			}
			
			
		}
		
		if (degrees != 0)
			m.postRotate(degrees);
		
		// Because postScale follows postRotate, the scale factors act on the axes of the already
		// rotated image.
		m.postScale(scaleWidth, scaleHeight);
		// create and use the scaled bitmap instead of the original
		Bitmap scaledBitmap = Bitmap.createBitmap(compressBitmap, 0, 0, width, height, m, true);
		compressBitmap.recycle();
		return scaledBitmap;
	}
	
	/**
	 * Writes one JPEG per path under ALDAVEX on external storage, or the data directory when
	 * unmounted. Files keep input order. Any exception ends the batch and returns only the files
	 * written so far. The caller owns and deletes the files.
	 */
	public final List<File> processImages(List<String> pathList, int scaledWidth, int scaledHeight, boolean isThumb, boolean showWaterMark)
	{
		List<File> fileList = null;	
    	try
    	{
    		File sdCard;
    		boolean result = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);	
    		if(result) sdCard = android.os.Environment.getExternalStorageDirectory();
    		else sdCard = android.os.Environment.getDataDirectory();     			
 			String fileName;
 			fileList = new ArrayList<File>();
 			for (int i = 0; i < pathList.size(); i++)
 			{
 				String path = pathList.get(i);
 				File f = new File(path);
 				// The extension starts at the first dot, so "a.b.jpg" yields ".b.jpg". A name
 				// without a dot throws here, which ends the batch.
 				String fileExt = f.getName().substring(f.getName().indexOf("."));
 				String canonicalPath = sdCard.getCanonicalPath();
 				String dirName = new StringBuilder(String.valueOf(canonicalPath)).append("/ALDAVEX").toString();
                File fileDir = new File(dirName);
                if (!fileDir.exists()) fileDir.mkdirs();                       
                // Random names are redrawn until one is unused, and createNewFile then reserves it
                // on disk.
                fileName = "file_data" + (long)(Math.random() * 1000000000L) + fileExt;
                File srcFile = new File(fileDir, fileName);
                while (srcFile.exists())
                {
                	fileName = "file_data" + (long)(Math.random() * 1000000000L) + fileExt;
                	srcFile = new File(fileDir, fileName);
                }                     
                srcFile.createNewFile();
                Bitmap bitmap = null;
    			if (!isThumb)
                {
    				// getByteCount is the in-memory size: 450×338 at 4 bytes per pixel is 608,400
    				// bytes, well over 100 KB, so the JPEG size pass runs before rotation and
    				// scaling.
    				Bitmap compressBitmap = SelectedImages.decodeSampledBitmap(pathList.get(i), 450, 450);
    				int bytes = compressBitmap.getByteCount();
    				if (bytes > 100 * 1024) 
    					compressBitmap = compressToLimit(compressBitmap, 100 * 1024);
    				bitmap = rotateAndScale(pathList.get(i), compressBitmap, scaledWidth, scaledHeight);
    			}	            	   
                else bitmap = loadCompressedBitmap(pathList.get(i), 250 * 1024, 1024);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();  
                if (showWaterMark)
                {
                	// Images under 30 px on either side are saved without a watermark.
                	if (bitmapWidth < 30 || bitmapHeight < 30){}
                	else
                	{
                		try
    	            	{
    	            		// Canvas needs a mutable bitmap, hence the copy. Any failure in this
    	            		// block is only logged, and the bitmap is saved as it stands.
    	            		bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
    		            	int res = isThumb ? R.drawable.watermark_big : R.drawable.watermark_small;
    		            	Bitmap watermark = BitmapFactory.decodeResource(MyGloble.getInstance().getApplicationContext().getResources(), res);            
    		            	
    		            	Canvas canvas = new Canvas(bitmap);
    		             	int wmHeight = watermark.getHeight();
    		            	int wmWidth = watermark.getWidth();
    		            	
    		            	// watermark takes a third of the width, at most a fifth of the height and at least 15 px high
    		            	int drawWidth = bitmapWidth / 3;
    		            	int drawHeight = drawWidth * wmHeight / wmWidth;
    		            	if (drawHeight > bitmapHeight / 5)
    		            	{
    		            		drawHeight = bitmapHeight / 5;
    		            		drawWidth = drawHeight * wmWidth / wmHeight;
    		            	}
    		            	if (drawHeight < 15)
    		            	{
    		            		drawWidth = wmWidth * 15 / wmHeight;
    		            		drawHeight = 15;
    		            	}
    		            	
    		            	// Worked example for a 900×600 image and a 300×100 watermark: the draw
    		            	// size is 300×100. The margins start at 40 bottom and 120 right, but
    		            	// 120 exceeds 90, so they become 90 right and 30 bottom. The watermark
    		            	// box is left 510, top 470, right 810, bottom 570.
    		            	int mBottom = bitmapHeight / 15;
    		            	int mRight = mBottom * wmWidth / wmHeight;   		  
    		            	if (mRight > bitmapWidth / 10)
    		            	{
    		            		mRight = bitmapWidth / 10;
    		            		mBottom = mRight * wmHeight / wmWidth;
    		            	}    		
    		            	int left = bitmapWidth - drawWidth - mRight;
    		            	int top = bitmapHeight - drawHeight - mBottom;
    		            	int right = bitmapWidth - mRight;
    		            	int bottom = bitmapHeight - mBottom;
    		            	canvas.drawBitmap(watermark, null, new Rect(left, top, right, bottom), null);

    		            	// The text height is the bottom margin plus 1. The text is nickname
    		            	// plus "@", right-aligned to the watermark's horizontal centre. With
    		            	// the numbers above, x = 900 − 150 − 90 − nwidth = 660 − nwidth, and
    		            	// the baseline is 600 − 100/1.1 ≈ 509, inside the watermark box.
    		            	int iNameSize = mBottom + 1;
    		            	Paint mPaint = new Paint();
    			            mPaint.setTextSize(iNameSize);
    			            mPaint.setColor(0xEFEFEFEF);
    			            
    			            MyGloble.getInstance();
    			            String nickName = String.valueOf(MyGloble.getUserInfo().getNickName());     			            	
    			            String atString = new StringBuilder(nickName).append("@").toString();    			            
    			            int nwidth = measureWidth(atString.split(""), mPaint);    		            			            
    			            int nickWidth = bitmapWidth - drawWidth / 2 - mRight - nwidth;
    			            canvas.drawText(atString, nickWidth, (float) (bitmapHeight - drawHeight / 1.1), mPaint);         
    			            canvas.save(Canvas.ALL_SAVE_FLAG);
    		            	canvas.restore();
    	            	}
    	            	catch (Exception exception)
    	            	{
    	            		exception.printStackTrace();
    	            	}
                	}       
                }
                // The image is encoded at quality 100 in memory and written in one go; the stream
                // is closed even if the write fails.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    	        FileOutputStream fos = new FileOutputStream(srcFile);
    	        try
    	        {
    	        	fos.write(baos.toByteArray());
    	        	fos.flush();
    	        }
    	        finally
    	        {
    	        	fos.close();
    	        }
    	        // A file is added only after a complete write, so the list holds finished files in
    	        // input order.
    	        fileList.add(srcFile);
    	        bitmap.recycle();
			}
    	}
    	catch (Exception exception)
    	{
    		exception.printStackTrace();
    	}
    	return fileList;	
	}
	
	/**
	 * Each call starts its own thread. userId becomes the text that FileUploadTask appends to
	 * response and error messages.
	 */
	public final void uploadFileAsync(File file, String url, String userId)
	{
		new Thread(new FileUploadTask(this, url, file, userId)).start();
	}

	/**
	 * Runs synchronously on the caller's thread, so the task threads call it. Each file becomes a
	 * binary part named file_data0, file_data1 and so on, keeping its filename. Connect and read
	 * timeouts are 10 s. Status 200 sends the UTF-8 body with code 1. Other statuses, and protocol
	 * or I/O failures, send code 0. Once created, the connection manager is shut down in every
	 * case.
	 */
	final void uploadFiles(List<File> fileList, String url)
	{
		BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
    	HttpConnectionParams.setSoTimeout(params, 10 * 1000);
    	HttpConnectionParams.setTcpNoDelay(params, true);  	
        HttpClient client = null;
		try
		{
			client = new DefaultHttpClient(params);			
			HttpPost post = new HttpPost(url);
			org.apache.http.entity.mime.MultipartEntityBuilder multiPartEntity = org.apache.http.entity.mime.MultipartEntityBuilder.create();
			for (int i = 0; i < fileList.size(); i++)
	        {
				org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(fileList.get(i));
	            multiPartEntity.addBinaryBody("file_data" + i, fileBody.getFile(), ContentType.DEFAULT_BINARY, fileBody.getFilename());
	        }
	        post.setEntity(multiPartEntity.build());
	        HttpResponse response = client.execute(post);  
	        int statusCode = response.getStatusLine().getStatusCode(); 
	        if (statusCode == org.apache.http.HttpStatus.SC_OK)  
            {  
                InputStream inputStream = response.getEntity().getContent();  
                int ch;  
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // The bytes are collected first and decoded as UTF-8 once the body is complete.
                while ((ch = inputStream.read()) != -1)  
                    body.write(ch);
                handler.sendMessage(handler.obtainMessage(1, body.toString("UTF-8")));
            } 
	        else handler.sendMessage(handler.obtainMessage(0, "上传失败statusCode = " + statusCode));
		}
		catch (ClientProtocolException e)
		{
			handler.sendMessage(handler.obtainMessage(0, "上传失败ClientProtocolException"));
			e.printStackTrace();
		}
		catch (IOException e)
		{
			handler.sendMessage(handler.obtainMessage(0, "上传失败IOException"));
			e.printStackTrace();
		}
		finally
		{
			if (client != null) client.getConnectionManager().shutdown();
		}					
	}		

	/**
	 * The thread processes with isThumb false, scaling to width×height, then uploads; the
	 * processed files stay on disk.
	 */
	public final void uploadScaledImages(List<String> paths, String url, int width, int height, boolean showWaterMark)
	{
		new Thread(new ScaleUploadTask(this, paths, width, height, showWaterMark, url)).start();
	}
	
	/**
	 * The thread makes thumb-mode copies, uploads them and then deletes them.
	 */
	public final void uploadImagesAndDelete(List<String> paths, String url, boolean showWaterMark)
	{
		new Thread(new UploadAndCleanTask(this, paths, showWaterMark, url)).start();
	}
	
	/**
	 * Does nothing for a null or empty list; otherwise it deletes each entry that is still a
	 * regular file.
	 */
	static void deleteFiles(ImageUploader2 uploader, List<File> fileList)
	{
		if (fileList != null && fileList.size() > 0)
        {
            for (int i = 0; i < fileList.size(); i++)
            {
            	File file = fileList.get(i);
            	if (file.isFile() && file.exists()) file.delete();
            }
        }
	}
}
