/*
 * Static entry point. init reads and checks an API key, and while initialized is false it stores
 * the context, reports install and launch data, installs the crash handler and creates the custom
 * data map. reportLaunch posts device data only while a stored flag says the install data was not
 * yet accepted, then posts launch data. InitResponseHandler clears that flag, and
 * CountResponseHandler sets initialized. addCustomData needs a successful init first, because the
 * map is created there.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import im.fir.sdk.crash.CrashHandler;
import im.fir.sdk.net.HttpClient2;
import im.fir.sdk.util.DeviceInfo;
import im.fir.sdk.util.Logger;
import im.fir.sdk.util.MetaDataReader;
import im.fir.sdk.util.Md5Util;

import java.nio.charset.UnsupportedCharsetException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.entity.StringEntity;

public final class FirSdk {
	public static String version;
	public static String apiKey;
	/**
	 * A weak reference does not keep the context alive; reportLaunch reads it back right after it
	 * is set, while the caller still holds the context.
	 */
	private static WeakReference contextRef;
	static boolean initialized;
	private static Map customData;
	/**
	 * 得到自定义数据
	 */
	public static Map getCustomData() {
		return customData;
	}
	/**
	 * 崩溃处理器
	 */
	private static CrashHandler crashHandler;

	static {
		version = "1.3.3";
		initialized = false;
	}

	public static void init(Context context) {
		boolean flag = false;
		// A key assigned to apiKey before init is kept; only when none was set is one read via
		// MetaDataReader.
		if (apiKey == null)
			apiKey = MetaDataReader.read(context,
					"BUG_HD_SDK_GENERAL_KEY");
		if (apiKey != null && !"".equals(apiKey) && !"YOUR_GENERAL_KEY".equals(apiKey)) {
			if (apiKey == null) {
				Logger.error("Please enter your general_key,init error!");
			} else {
				String key = apiKey;
				boolean valid = false;
				// Keys shorter than 32 characters fail. Otherwise characters 16 to 31 must equal
				// characters 16 to 31 of Md5Util.encrypt applied to the first 16 characters plus
				// "block", and anything past position 32 is ignored.
				if (key.length() >= 32) {
					String prefix = key.substring(0, 16);
					valid = key.substring(16, 32).equals(Md5Util.encrypt((new StringBuilder()).append(prefix)
							.append("block").toString()).substring(16, 32));
				}
				if (!valid) {
					Logger.error("invaild general_key,init error!");
				} else {
					// A repeated valid call skips this block but still counts as success, which is
					// why flag is set outside it.
					if (!initialized) {
						initialized = true;
						// This must run before reportLaunch, which gets its context from this
						// reference.
						contextRef = new WeakReference(context);
						reportLaunch(apiKey);/**首先进入上传安装数据*/
						crashHandler = new CrashHandler(context);/**设置异常捕获类*/
						customData = new HashMap();
					}
					flag = true;
				}
			}
		} else {
			Logger.error("Please enter your general_key,init error!");
		}
		if (flag == false)
			Logger.error("init sdk error");
		
	}
	
	/**
	 * 上报安装和启动数据
	 */
	private static void reportLaunch(final String apiKey) {
		Context context = (Context) contextRef.get();
		
		try {
			/** 偏好中的值为true(缺省)表示安装数据尚未上报成功 */
			Boolean defaultValue = true;
			// defaultValue is a Boolean, so typeName is "Boolean" and only the getBoolean branch
			// runs. A missing entry reads as true, meaning the install data still has to be sent.
			String typeName = defaultValue.getClass().getSimpleName();
			SharedPreferences preferences = context.getSharedPreferences("BUGHD", 0);
			Object stored = null;
			if ("String".equals(typeName))
				stored = preferences.getString(apiKey, (String) (Object) defaultValue);
			else if ("Integer".equals(typeName))
				stored = Integer.valueOf(preferences.getInt(apiKey, ((Integer) (Object) defaultValue).intValue()));
			else if ("Boolean".equals(typeName))
				stored = Boolean.valueOf(preferences.getBoolean(apiKey, defaultValue.booleanValue()));
			else if ("Float".equals(typeName))
				stored = Float.valueOf(preferences.getFloat(apiKey, ((Float) (Object) defaultValue).floatValue()));
			else if ("Long".equals(typeName))
				stored = Long.valueOf(preferences.getLong(apiKey, ((Long) (Object) defaultValue).longValue()));
			boolean needsInit = (Boolean) stored;
			// CrashHandler resets this to false at the start of uncaughtException.
			CrashHandler.handlingCrash = true;
			// One uuid is shared by the install and launch payloads of this launch.
			String uuid = UUID.randomUUID().toString();
			HttpClient2.init();
			if (needsInit) {
				String deviceParams = DeviceInfo.getDeviceParams(context, uuid);
				HttpClient2.postInit(context, new StringEntity(deviceParams, "utf-8"),
						new InitResponseHandler(context, apiKey));
			}
			DeviceInfo.refresh(context);
			String launchParams = DeviceInfo.getLaunchParams(context, uuid);
			// The same launch text goes to the handler, so it can be saved to a file if the post
			// fails.
			HttpClient2.postCount(context, new StringEntity(launchParams, "utf-8"),
					new CountResponseHandler(context, launchParams));
		} catch (UnsupportedCharsetException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
		}
	}
	
	/**
	 * 添加用户的自定义信息
	 * @param key
	 * @param value
	 */
	public static void addCustomData(String key, String value) {
		try {
			if (value == null) {
				value = "null";
			}
			// Before a successful init, customData is null; the NullPointerException is caught and
			// printed, and nothing is stored.
			customData.put(key, value);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
