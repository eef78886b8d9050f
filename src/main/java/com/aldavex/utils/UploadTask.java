/*
 * Posts a file as the multipart part "data" and passes the response text back through the owner's
 * handler. A readable body is stored in owner.msg.content and sent as what 0; any exception sends
 * what 1 carrying errorText. When the response has no entity, no message is sent. Response and
 * client are kept on the owner so the finally block can close both.
 */
package com.aldavex.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

final class UploadTask implements Runnable {
	
	
	private final String url;
	private final File file;
	final ImageUploader owner;

	UploadTask(ImageUploader owner, String url, File file){
		this.owner =owner;
		this.url = url;
		this.file = file;
	}
	public void run() {
		try {
			// HttpClientBuilder's default TLS setup clashes with the org.apache.http classes Android keeps
			owner.httpClient = new org.apache.http.impl.client.DefaultHttpClient();
	        HttpPost post = new HttpPost(url);  
	        org.apache.http.entity.mime.MultipartEntityBuilder builder = org.apache.http.entity.mime.MultipartEntityBuilder.create();
	        builder.addPart("data", new org.apache.http.entity.mime.content.FileBody(file));
			HttpEntity entity = builder.build(); 
			post.setEntity(entity);
			owner.response = owner.httpClient.execute(post);
			entity = owner.response.getEntity();
			if (entity != null) {
				InputStream inputS = entity.getContent();
				StringBuilder sb = new StringBuilder();
				// The body is decoded as UTF-8 text, so multi-byte characters stay whole.
				java.io.Reader reader = new java.io.InputStreamReader(inputS, "UTF-8");
				// Reads one character at a time until end of stream, holding the whole body in
				// memory.
				for (;;) {
					int rb = reader.read();
					if (rb == -1) {
						break;
					}
					else {
						sb.append((char) rb);
					}
				}
				owner.msg.content = sb.toString();
				owner.handler.sendMessage(owner.handler.obtainMessage(0, owner.msg));
			}
		} catch (Exception e) {
			owner.handler.sendMessage(owner.handler.obtainMessage(1, owner.errorText));
			e.printStackTrace();
		} finally {
			// Separate try blocks mean a failure closing the response still lets the client close.
			try {
				if (owner.response != null) {
					owner.response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (owner.httpClient != null) {
					owner.httpClient.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
