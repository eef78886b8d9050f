package com.selrelio.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.aldavex.myake.base.MyGloble;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the chat: jids and faces.
 */
public final class XMPPHelper {
	private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]+\\]");

	private XMPPHelper() {
	}

	/**
	 * The account part of a jid: "13800000000@host/XMPP" gives "13800000000". A value without "@"
	 * is returned as it is, null stays null.
	 */
	public static String splitJidAndServer(String account) {
		if (account == null || !account.contains("@")) {
			return account;
		}
		return account.substring(0, account.indexOf('@'));
	}

	/**
	 * Shows each face code of the text (such as "[微笑]") as its picture; other text stays as
	 * written. small draws the faces at 24 dp instead of 32 dp.
	 */
	public static SpannableString convertNormalStringToSpannableString(Context context,
			String message, boolean small) {
		SpannableString value = new SpannableString(message == null ? "" : message);
		Map<String, Integer> faces = MyGloble.getInstance().getFaceMap();
		int size = (int) ((small ? 24 : 32) * context.getResources().getDisplayMetrics().density);
		Matcher m = FACE.matcher(value);
		while (m.find()) {
			Integer res = faces.get(m.group());
			if (res == null) {
				continue;
			}
			Drawable d = context.getResources().getDrawable(res);
			if (d == null) {
				continue;
			}
			d.setBounds(0, 0, size, size);
			value.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}
}
