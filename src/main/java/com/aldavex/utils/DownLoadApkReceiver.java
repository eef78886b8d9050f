/*
 * Downloads and installs on one background thread, where failures are only printed. The receiver
 * side handles the install status that the session commit sends back.
 */
package com.aldavex.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本：downloadApk 在后台线程把 APK 下载到应用的下载目录，再交给系统安装（PackageInstaller
 * 会话）。安装状态回到本 Receiver，需要用户确认时打开系统的确认界面。
 */
public class DownLoadApkReceiver extends BroadcastReceiver {
	static final String APK_NAME = "myake.apk";

	public static void downloadApk(Context context, final String url) {
		final Context app = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
					// Falls back to the cache folder when external storage is not available and
					// getExternalFilesDir returns null; a repeat download overwrites the same
					// file.
					File apk = new File(dir != null ? dir : app.getCacheDir(), APK_NAME);
					copy(openStream(url), new FileOutputStream(apk));
					install(app, apk);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private static InputStream openStream(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		return conn.getInputStream();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			// Both streams are closed even when a read or write fails.
			in.close();
			out.close();
		}
	}

	private static void install(Context context, File apk) throws IOException {
		PackageInstaller installer = context.getPackageManager().getPackageInstaller();
		PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
				PackageInstaller.SessionParams.MODE_FULL_INSTALL);
		// Declares the full size up front; openWrite below passes the same length.
		params.setSize(apk.length());
		int id = installer.createSession(params);
		PackageInstaller.Session session = installer.openSession(id);
		try {
			OutputStream out = session.openWrite(APK_NAME, 0, apk.length());
			copy(new FileInputStream(apk), out);
			Intent status = new Intent(context, DownLoadApkReceiver.class);
			// The session id as request code gives each session its own PendingIntent;
			// FLAG_MUTABLE lets the installer add the status extras that onReceive reads.
			session.commit(PendingIntent.getBroadcast(context, id, status,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
		} catch (IOException e) {
			// An IO failure abandons the session so no half-written APK is committed, then
			// rethrows to the thread's catch.
			session.abandon();
			throw e;
		} finally {
			session.close();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 系统需要用户确认安装时，打开它给出的确认界面
		if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 1) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
			Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			// A receiver's context is not an activity, so the confirm screen needs a new task.
			confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(confirm);
		}
	}
}
