/*
 * Sends a small voice file from the app cache through ImageUploader2 to the stub server and checks
 * that the listener reports exactly one result with code 11, whose text holds a path that serves
 * the same bytes back.
 */
package com.aldavex.myake.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldavex.stub.StubServer;
import com.aldavex.utils.ImageUploader2;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat files go up through ImageUploader2 and load back from <img_url>/m/ + the answered path. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
	@Test
	public void chatFileUploadAnswersAPathTheFileLoadsBackFrom() throws Exception {
		StubServer.start();
		final List<String> results = new ArrayList<String>();
		ImageUploader2 uploader = new ImageUploader2();
		uploader.listener = (code, text) -> results.add(code + ":" + text);
		File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.amr");
		byte[] bytes = "#!AMR voice".getBytes("UTF-8");
		Files.write(voice.toPath(), bytes);
		uploader.uploadFileAsync(voice, "http://app.example/m//upload_chat_js.php", "-dchat-7");
		// Polls at most 200 times at 50 ms, about 10 s, and idles the main looper each round so
		// that work posted there can run.
		for (int i = 0; i < 200 && results.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, results.size());
		assertTrue(results.get(0).startsWith("11:") && results.get(0).endsWith(".amr-dchat-7"));
		// For example, "11:x.amr-dchat-7" gives "x.amr": the text after the first colon, cut
		// before the suffix that was passed to the upload.
		String path = results.get(0).split(":", 2)[1].split("-dchat-")[0];
		InputStream in = new URL("http://app.example/m/" + path).openStream();
		byte[] back = new byte[100];
		// read returns the number of bytes that arrived, so copyOf trims the 100-byte buffer to
		// that count before the compare.
		assertArrayEquals(bytes, Arrays.copyOf(back, in.read(back)));
	}
}
