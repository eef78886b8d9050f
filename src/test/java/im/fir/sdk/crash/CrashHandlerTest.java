package im.fir.sdk.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashHandlerTest {

	/** The report lands in files/crashLog/<crashId> before the previous handler gets the crash. */
	@Test
	public void writesReportThenForwards() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final File dir = new File(context.getFilesDir(), "crashLog");
		final List<String> forwarded = new ArrayList<>();
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> forwarded.add(e.getMessage() + " " + dir.list().length));
		try {
			new CrashHandler(context).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
		assertEquals("[boom 1]", forwarded.toString());
		File report = dir.listFiles()[0];
		JSONObject json = new JSONObject(new String(Files.readAllBytes(report.toPath()), "UTF-8"));
		assertEquals(report.getName(), json.getString("crash_id"));
		assertTrue(json.getString("stack").contains("IllegalStateException: boom"));
	}
}
