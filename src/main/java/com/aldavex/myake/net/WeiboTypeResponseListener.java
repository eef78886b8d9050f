/*
 * On a successful weibo type reply, stores the categories through CateArrWaiEntity.saveAnLiCate
 * and posts 10 to the owner's handler. A res other than 1, malformed JSON or a missing "data"
 * object posts 11 instead. Nothing is posted without a handler.
 */
package com.aldavex.myake.net;

import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class WeiboTypeResponseListener implements StringCallback {

	final WeiboTypeTask owner;

	WeiboTypeResponseListener(WeiboTypeTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			jsonObject = jsonObject.optJSONObject("data");
			int res = jsonObject.optInt("res");
			if (res == 1) {
				CateArrWaiEntity.saveAnLiCate(owner.context, jsonObject);
				if (owner.handler != null) {
					owner.handler.obtainMessage(10).sendToTarget();
				}
			} else {
				if (owner.handler != null) {
					owner.handler.obtainMessage(11).sendToTarget();
				}
			}

		} catch (Exception e) {
			if (owner.handler != null) {
				owner.handler.obtainMessage(11).sendToTarget();
			}
			e.printStackTrace();
		}

	}

}
