// Stand-in for the third-party BugHD crash SDK's internals (im.fir.sdk, not served by any registry):
// DeviceInfo gathers the device and app facts into the install, launch and crash report JSON.
package im.fir.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import im.fir.sdk.FirSdk;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
	/** 设备和应用信息, init/refresh 时采集, 崩溃时直接使用 */
	private static JSONObject info;

	/** 尚未采集时采集一次 */
	public static synchronized void init(Context context) {
		if (info == null)
			refresh(context);
	}

	/** 重新采集 (应用版本等可能已变) */
	public static synchronized void refresh(Context context) {
		JSONObject json = new JSONObject();
		try {
			json.put("sdk_version", FirSdk.version);
			json.put("package", context.getPackageName());
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				json.put("version_name", pi.versionName);
				json.put("version_code", pi.versionCode);
			} catch (PackageManager.NameNotFoundException e) {
				Logger.error("read package info failed: " + e);
			}
			json.put("model", Build.MODEL);
			json.put("manufacturer", Build.MANUFACTURER);
			json.put("os_version", Build.VERSION.RELEASE);
			json.put("sdk_int", Build.VERSION.SDK_INT);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			json.put("screen", dm.widthPixels + "x" + dm.heightPixels);
			json.put("locale", Locale.getDefault().toString());
		} catch (JSONException e) {
			Logger.error("collect device info failed: " + e);
		}
		info = json;
	}

	/** 安装数据: 全部设备信息 */
	public static String getDeviceParams(Context context, String uuid) {
		return report(context, uuid).toString();
	}

	/** 启动数据: 应用版本和启动时间 */
	public static String getLaunchParams(Context context, String uuid) {
		JSONObject all = report(context, uuid);
		JSONObject json = new JSONObject();
		String keys[] = { "key", "uuid", "package", "version_name", "version_code", "sdk_version", "time" };
		try {
			for (String key : keys)
				json.putOpt(key, all.opt(key));
		} catch (JSONException e) {
			Logger.error("build launch params failed: " + e);
		}
		return json.toString();
	}

	/** 崩溃报告: 设备信息, 异常堆栈和用户的自定义数据 */
	public static String getCrashReport(Context context, Throwable throwable, String crashId, int handling) {
		JSONObject json = report(context, null);
		try {
			StringWriter stack = new StringWriter();
			throwable.printStackTrace(new PrintWriter(stack));
			json.put("crash_id", crashId);
			json.put("handling", handling);
			json.put("exception", throwable.getClass().getName());
			json.putOpt("message", throwable.getMessage());
			json.put("stack", stack.toString());
			Map custom = FirSdk.getCustomData();
			if (custom != null)
				json.put("custom", new JSONObject(custom));
		} catch (JSONException e) {
			Logger.error("build crash report failed: " + e);
		}
		return json.toString();
	}

	/** 设备信息的副本, 加上 key, uuid 和当前时间 (秒) */
	private static JSONObject report(Context context, String uuid) {
		init(context);
		JSONObject json = new JSONObject();
		try {
			synchronized (DeviceInfo.class) {
				for (Iterator it = info.keys(); it.hasNext();) {
					String key = (String) it.next();
					json.put(key, info.get(key));
				}
			}
			json.putOpt("key", FirSdk.apiKey);
			json.putOpt("uuid", uuid);
			json.put("time", System.currentTimeMillis() / 1000L);
		} catch (JSONException e) {
			Logger.error("build params failed: " + e);
		}
		return json;
	}
}
