package com.aldavex.myake.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInstaller;
import android.os.Environment;

import com.aldavex.stub.StubServer;
import com.aldavex.stub.SysRoutes;
import com.aldavex.utils.DownLoadApkReceiver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update's last step: the APK the stand-in holds is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {

	@Test
	public void downloadsTheStandInsApkAndCommitsAnInstallSession() throws Exception {
		StubServer.start();
		byte[] apk = "PK-new-version-2.0".getBytes("UTF-8");
		SysRoutes.publish("0", "2.0", "fixes", 0, apk);
		Application app = RuntimeEnvironment.getApplication();
		PackageInstaller installer = app.getPackageManager().getPackageInstaller();

		DownLoadApkReceiver.downloadApk(app, "http://app.vendor.example/m/download/app.apk");

		File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "myake.apk");
		for (int i = 0; i < 200 && installer.getAllSessions().isEmpty(); i++) {
			Thread.sleep(50);
		}
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		assertEquals(1, installer.getAllSessions().size());
	}
}
