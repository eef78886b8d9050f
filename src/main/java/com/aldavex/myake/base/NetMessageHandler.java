/*
 * Handler owned by each BaseActivity2 as netMessageHandler. Messages 1 and 2 both close the shared
 * static progress dialog, if one exists, and then show a long, centred toast through the owning
 * activity. Any other what value is ignored, and exceptions are swallowed. Runnables posted by
 * loading() run on this handler without passing through handleMessage.
 */
package com.aldavex.myake.base;

import android.os.Handler;
import android.os.Message;

 final class NetMessageHandler extends Handler {
		final BaseActivity2 activity;
NetMessageHandler(BaseActivity2 baseActivity2) {
	activity=baseActivity2;
	
}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {

		 	case 1:
				try {
					if (BaseActivity2.loadingDialog != null) {
						BaseActivity2.loadingDialog.dismiss();
						BaseActivity2.loadingDialog.cancel();
					}
						 
					// A duration of 1 equals Toast.LENGTH_LONG, and true centres the toast.
					activity.toast("您的网络不给力噢...", 1,
							true);			 
				} catch (Exception e) {
				}
				break;
			case 2:
				try {

					if (BaseActivity2.loadingDialog != null) {
						BaseActivity2.loadingDialog.dismiss();
						BaseActivity2.loadingDialog.cancel();
					}
					activity.toast("您的网络不给力噢...", 1,
							true);
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}
	}
