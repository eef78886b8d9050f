// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served by Maven Central), with the app's
// OnShareSuccListener: show(Context) shares the title, text and link through Android's ACTION_SEND chooser,
// and reports the share as done to the listener as soon as the chooser opens (Android tells no result of a
// send, so a share cancelled in the chooser counts as done too); with no chooser it reports nothing.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

	public interface OnShareSuccListener {
		void onSucc();
	}

	private String title;
	private String text;
	private String url;
	private String imageUrl;
	private OnShareSuccListener onShareSuccListener;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** text/plain carries no picture: its link is shared when there is no page link. */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setOnShareSuccListener(OnShareSuccListener listener) {
		this.onShareSuccListener = listener;
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		if (title != null) {
			send.putExtra(Intent.EXTRA_SUBJECT, title);
		}
		StringBuilder body = new StringBuilder(text != null ? text : title != null ? title : "");
		String link = url != null ? url : imageUrl;
		if (link != null) {
			body.append(body.length() > 0 ? "\n" : "").append(link);
		}
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			return;
		}
		if (onShareSuccListener != null) {
			onShareSuccListener.onSucc();
		}
	}
}
