/*
 * Handles the reply to the launch-count post made by FirSdk.reportLaunch. Either outcome sets
 * FirSdk.initialized. On failure, the posted body is written to a file in a count folder under the
 * app's files directory, named by the current time in whole seconds.
 */
package im.fir.sdk;

import android.content.Context;

import im.fir.sdk.handler.JsonResponseHandler;
import im.fir.sdk.util.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class CountResponseHandler extends JsonResponseHandler {
	final Context		context;
	final String		content;

	CountResponseHandler(Context context, String content) {
		super();
		this.context = context;
		this.content = content;
	}

	@Override
	public final void onFailure(int statusCode) {
        FirSdk.initialized = true;
		// The time is in seconds, not milliseconds, so two failures within the same second get the
		// same file name, and the append mode below joins both bodies in that one file.
		long timestamp = System.currentTimeMillis() / 1000L;
		
		/**对统计的数据进行（存储）*/
		Context ctx = context;
		String data = content;
		try {
			String path = (new StringBuilder())
					.append(ctx.getFilesDir()).append("/count/")
					.toString();/**目录*/
			File file = new File(path);
			// The result of mkdirs is not checked. If the folder cannot be made, FileOutputStream
			// throws FileNotFoundException, which is printed, and the method returns.
			if (!file.exists())
				file.mkdirs();/**文件夹不存，先建文件夹*/
			path = (new StringBuilder()).append(path).append(timestamp).toString();/**以时间戳为文件名*/
			try {
				BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(
						new FileOutputStream(path, true));
				try {
					// getBytes uses the platform default charset, not the utf-8 used for the
					// posted entity.
					byte bytes[] = data.getBytes();
					bufferedoutputstream.write(bytes);
					bufferedoutputstream.flush();
				} finally {
					bufferedoutputstream.close();
				}
				return;
			} catch (FileNotFoundException filenotfoundexception) {
				filenotfoundexception.printStackTrace();
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
			Logger.error((new StringBuilder())
					.append("an error occured while writing file... ").append(
							exception).toString());
		}

	}

	@Override
	public final void onSuccess(String response) {
		FirSdk.initialized = true;
	}
}
