package app.util;

import android.content.Context;

/**
 * Where the app keeps its files on shared storage.
 */
public final class StorageInfo {
	private final Context context;

	public StorageInfo(Context context) {
		this.context = context;
	}

	/** The app's own folder name: its package name. */
	public String getFolderName() {
		return context.getPackageName();
	}
}
