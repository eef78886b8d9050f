/*
 * Decides from the version check reply whether a newer version exists. It reports the result to
 * the owning task's handler, or by broadcast when no handler is set.
 */
package com.aldavex.myake.net;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.StringCallback;

import android.content.Intent;

import org.json.JSONObject;

final class CheckVersionResponseListener implements StringCallback {

	final CheckVersionTask owner;

	CheckVersionResponseListener(CheckVersionTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String data) {
		try {
			if (data != null && !"".equals(data)) {
				JSONObject obj = new JSONObject(data);
				obj = obj.optJSONObject("data");
				// Only res 1 goes on to the version comparison; an empty reply, another res value
				// or a parse error posts 91 when a handler exists.
				if (obj.optInt("res") == 1) {
					obj = obj.optJSONObject("obj");
					String newVersion = obj.optString("name");
					String currentVersion = MyGloble.getAppVersionName(owner.context);
					// Compares the installed version name with the server's "name" field through
					// AppHelper.isVersionNewer.
					if (AppHelper.isVersionNewer(currentVersion, newVersion)) {
						if (owner.handler != null) {
							owner.handler.obtainMessage(90, obj).sendToTarget();
						} else {
							// Without a handler, the result is broadcast as action_update_app,
							// which AuthBroadcastReceiver answers with a download dialog; the
							// whole object travels as JSON text in INTENT_VERSION_STR.
							Intent msgIntent = new Intent("action_update_app");
							msgIntent.putExtra("INTENT_VERSION_STR", obj.toString());
							owner.context.sendBroadcast(msgIntent);
						}
					} else {
						if (owner.handler != null) {
							owner.handler.obtainMessage(91).sendToTarget();
						}
					}
				} else {
					if (owner.handler != null) {
						owner.handler.obtainMessage(91).sendToTarget();
					}
				}
			} else {
				if (owner.handler != null) {
					owner.handler.obtainMessage(91).sendToTarget();
				}
			}
		} catch (Exception e) {
			if (owner.handler != null) {
				owner.handler.obtainMessage(91).sendToTarget();
			}
			e.printStackTrace();
		}

	}

}
