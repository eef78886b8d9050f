// Stand-in for the third-party BugHD crash SDK's internals (im.fir.sdk, not served by any registry):
// MetaDataReader reads a meta-data value of the manifest's application (null when it is not there).
package im.fir.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MetaDataReader {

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
