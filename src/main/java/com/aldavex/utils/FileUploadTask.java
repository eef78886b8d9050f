/*
 * Uploads one file as a multipart POST on a background thread and reports the response text
 * through the uploader's handler. run creates a new client and stores it, and the response, in the
 * uploader's fields. It then reads the body and sends one message, and its finally block closes
 * both stored objects.
 */
package com.aldavex.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

final class FileUploadTask implements Runnable
{
	final ImageUploader2 uploader;
	private final String url;
	private final File file;
	private final String suffix;
	
	FileUploadTask(ImageUploader2 imageuploader2, String new_url, File new_file, String extraInfo)
	{
		uploader = imageuploader2;    
		url = new_url;
		file = new_file;
		suffix = extraInfo;
	}

	@Override
	public final void run()
	{
		try
		{							
			// HttpClientBuilder's default TLS setup clashes with the org.apache.http classes Android keeps
			uploader.httpClient = new org.apache.http.impl.client.DefaultHttpClient();
			HttpPost post = new HttpPost(this.url);			
			org.apache.http.entity.mime.MultipartEntityBuilder multiPartEntity = org.apache.http.entity.mime.MultipartEntityBuilder.create();
			org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file);
            // The file is sent in a single part named data.
            multiPartEntity.addPart("data", fileBody);
            post.setEntity(multiPartEntity.build());
            uploader.httpResponse = uploader.httpClient.execute(post);  
			HttpEntity httpEntity = uploader.httpResponse.getEntity();	
            if(httpEntity != null)
            {  
                InputStream inputStream = httpEntity.getContent();
                java.io.Reader reader = new java.io.InputStreamReader(inputStream, "UTF-8");
                int ch;
                StringBuilder builder = new StringBuilder();
                // The body is read one char at a time, decoded as UTF-8.
                while ((ch = reader.read()) != -1)
                    builder.append((char) ch);
                // A null or empty suffix sends the plain body with code 1. Otherwise the suffix is
                // appended and suffixMessageType is used: for example, body "ok" with suffix "42"
                // sends "ok42" with code 11.
                if (suffix == null || "".equals(suffix))
                	uploader.handler.sendMessage(uploader.handler.obtainMessage(1, builder.toString()));
                else 
                	uploader.handler.sendMessage(uploader.handler.obtainMessage(uploader.suffixMessageType, new StringBuilder(String.valueOf(builder.toString())).append(suffix).toString()));
                // The file is deleted only after a body was read and only when deleteAfterUpload
                // is set. With no entity, no message is sent and nothing is deleted.
                if (file.exists() && uploader.deleteAfterUpload)
                	file.delete();
            }
		}
		catch (Exception e)
		{
			// Any failure sends code 0 with the exception message and the suffix appended; a null
			// suffix appears as "null".
			uploader.handler.sendMessage(uploader.handler.obtainMessage(0, "上传失败" + " Exception = " + e.getMessage() + suffix));
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (uploader.httpResponse != null) uploader.httpResponse.close();
				if (uploader.httpClient != null) uploader.httpClient.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
