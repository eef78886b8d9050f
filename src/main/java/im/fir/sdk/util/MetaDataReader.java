package im.fir.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取 AndroidManifest.xml 中 application 下的 meta-data.
 */
public final class MetaDataReader {

	/** 没有这一项时返回 null */
	public static String read(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				Object value = info.metaData.get(name);
				if (value != null)
					return value.toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error("read meta-data " + name + " failed: " + e);
		}
		return null;
	}
}
