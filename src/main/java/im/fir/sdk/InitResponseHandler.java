/*
 * Handles the reply to the install-data post. On success it stores false under the API key in the
 * preferences that FirSdk.reportLaunch reads, so later launches skip the install post. A failure
 * leaves the flag true, so the next launch posts again.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import im.fir.sdk.handler.JsonResponseHandler;
import im.fir.sdk.util.Logger;

final class InitResponseHandler extends JsonResponseHandler {
	final Context context;
	final String prefKey;

	InitResponseHandler(Context context, String prefKey) {
		super();
		this.context = context;
		this.prefKey = prefKey;
	}

	@Override
	public final void onFailure(int statusCode) {
	}

	@Override
	public final void onSuccess(String response) {
		Logger.info((new StringBuilder()).append("init success: ").append(response.toString()).toString());
		Context ctx = context;
		String key = prefKey;
		/** 记录安装数据已上报 */
		Boolean value = false;
		// value is a Boolean, so only the putBoolean branch runs.
		String typeName = value.getClass().getSimpleName();//"Boolean"
		SharedPreferences.Editor editor = ctx
				.getSharedPreferences("BUGHD", 0)
				.edit();
		if ("String".equals(typeName))
			editor.putString(key, (String) (Object) value);
		else if ("Integer".equals(typeName))
			editor.putInt(key, ((Integer) (Object) value).intValue());
		else if ("Boolean".equals(typeName))
			editor.putBoolean(key, value.booleanValue());
		else if ("Float".equals(typeName))
			editor.putFloat(key, ((Float) (Object) value).floatValue());
		else if ("Long".equals(typeName))
			editor.putLong(key, ((Long) (Object) value).longValue());
		// commit writes to storage synchronously and returns whether the write succeeded; the
		// result is ignored here.
		editor.commit();//提交到"BUGHD"配置
	}
}
