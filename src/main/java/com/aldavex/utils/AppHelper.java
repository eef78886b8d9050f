package com.aldavex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.TokenCheckTask;
import com.aldavex.myake.ui.HomeTeacherAct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 公共方法: dialogs, images, login session, sharing and navigation shared by the screens.
 */
public final class AppHelper {
	/** 分享成功的回调, also called when the content is sent to a colleague inside the app */
	public static OnekeyShare.OnShareSuccListener shareListener;
	private static Thread tokenThread;

	/**
	 * 确认框 with both buttons wired to the given listeners; the listeners close it themselves.
	 * Returned unshown.
	 */
	public static Dialog createConfirmDialog(Context context, String title, String msg, String okText,
			String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
		Dialog dialog = new Dialog(context, R.style.dialog);
		View view = View.inflate(context, R.layout.myconfiem, null);
		dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) view.findViewById(R.id.title)).setText(title);
		((TextView) view.findViewById(R.id.message)).setText(msg);
		TextView ok = (TextView) view.findViewById(R.id.confim);
		ok.setText(okText);
		ok.setOnClickListener(okListener);
		TextView cancel = (TextView) view.findViewById(R.id.calcel);
		cancel.setText(cancelText);
		cancel.setOnClickListener(cancelListener);
		return dialog;
	}

	/** 加载网络图片; defaultRes shows while loading, for an empty url and on failure */
	public static void loadImageByType(String url, int defaultRes, ImageView imageView) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).cacheInMemory(true)
				.cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	/**
	 * True when candidate is a newer version than current, comparing dot-separated numbers:
	 * "1.2" is newer than "1.1.9", "1.2" and "1.2.0" are the same.
	 */
	public static boolean isVersionNewer(String current, String candidate) {
		String[] a = current == null ? new String[0] : current.trim().split("\\.");
		String[] b = candidate == null ? new String[0] : candidate.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? toInt(a[i]) : 0;
			int y = i < b.length ? toInt(b[i]) : 0;
			if (x != y) {
				return y > x;
			}
		}
		return false;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 退出登录: forgets the user in memory and the saved profile */
	public static void logout(Context context) {
		MyGloble.setUserInfo(null);
		PrefUtils.clear(context, "YIYA_LOGIN");
	}

	/** Starts the token check (net.TokenCheckTask) on its own thread, once per process. */
	public static synchronized void startTokenService(Context context) {
		if (tokenThread == null || !tokenThread.isAlive()) {
			tokenThread = new Thread(new TokenCheckTask(context.getApplicationContext()));
			tokenThread.start();
		}
	}

	// ---- unread counters from app_new_msg.php ----

	public static void setFriendUnreadNum(Context context, int num) {
		PrefUtils.put(context, "unread_num", "friend", num);
	}

	public static void setConsultUnreadNum(Context context, int num) {
		PrefUtils.put(context, "unread_num", "consult", num);
	}

	public static int getConsultUnreadNum(Context context) {
		return PrefUtils.getInt(context, "unread_num", "consult", 0);
	}

	public static void setAppointmentUnreadNum(Context context, int num) {
		PrefUtils.put(context, "unread_num", "appointment", num);
	}

	public static void setServiceUnreadNum(Context context, int num) {
		PrefUtils.put(context, "unread_num", "service", num);
	}

	/** 人脉联系人需要刷新（好友列表正在重新加载） */
	public static void markFriendListUpdate(Context context) {
		PrefUtils.put(context, "friend_list", "need_update", true);
	}

	/** 桌面快捷方式 that starts cls */
	public static void addDesktopShortcut(Activity activity, Class<?> cls) {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		launch.setClass(activity, cls);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, R.drawable.applogo));
		activity.sendBroadcast(shortcut);
	}

	/** 同行主页 (HomeTeacherAct) of user uid; action tells the page where it was opened from */
	public static void openTeacherPage(Context context, String uid, String action) {
		Intent intent = new Intent(context, HomeTeacherAct.class);
		intent.putExtra(HomeTeacherAct.INTENT_URL, "https://app.example/web/user_home.php");
		intent.putExtra(HomeTeacherAct.INTENT_TITLE, "个人主页");
		intent.putExtra(HomeTeacherAct.INTENT_TAG_UID, uid);
		intent.putExtra(HomeTeacherAct.INTENT_ACTION, action);
		context.startActivity(intent);
	}

	/**
	 * 分享 through OnekeyShare, which lets the user pick where; listener hears of a successful
	 * share. platform (a direct share to one platform) is null at every caller, so it and
	 * showPlatform are not used.
	 */
	public static void shareContent(Context context, String title, String imageUrl, String text, String url,
			String platform, boolean showPlatform, OnekeyShare.OnShareSuccListener listener) {
		shareListener = listener;
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setText(text);
		oks.setImageUrl(imageUrl);
		oks.setUrl(url);
		oks.setOnShareSuccListener(listener);
		oks.show(context);
	}

	// ---- account ----

	/** 验证码: six random digits, made by the app and sent to the server to be texted */
	public static String randomCode() {
		return String.valueOf(100000 + new java.util.Random().nextInt(900000));
	}

	// ---- appointments and schedule (预约/日程) ----

	/** intent, to be started as a new task (the login screen from a tab's no-login layer) */
	public static Intent withNewTaskFlags(Intent intent) {
		return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/**
	 * The minutes of the day of the times in a picked time text, joined by ",": "09:00-10:30"
	 * gives "540,630" and "09:00" gives "540" (the time cells' keys in TimeSetFragment).
	 */
	public static String toMinutesRange(String timeText) {
		StringBuilder ids = new StringBuilder();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(timeText);
		while (m.find()) {
			if (ids.length() > 0) {
				ids.append(",");
			}
			ids.append(Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)));
		}
		return ids.toString();
	}

	// ---- home area (home, news, cases, points) ----

	/** 积分商城: opens the duiba mall page url (from duiba_url.php) in CreditActivity */
	public static void openCredits(Context context, String url) {
		Intent intent = new Intent(context, com.aldavex.myake.ui.CreditActivity.class);
		intent.putExtra(com.aldavex.myake.ui.CreditActivity.INTENT_URL, url);
		context.startActivity(intent);
	}

	/** 加载网络图片 with the app's default picture while loading, for an empty url and on failure */
	public static void loadImageDefault(String url, ImageView imageView) {
		loadImageByType(url, R.drawable.default_img, imageView);
	}

	// ---- chat and messages (聊天/消息) ----

	/**
	 * 同行聊天 (WXChatAct) with the colleague of account acc (the chat's data and title), user id
	 * uid, nickname nick and avatar headImg.
	 */
	public static void openChat(Context context, String acc, String headImg, String nick, String uid) {
		Intent intent = new Intent(context, com.aldavex.myake.ui.WXChatAct.class);
		intent.setData(android.net.Uri.parse(acc == null ? "" : acc));
		intent.putExtra("tag_uid", uid);
		intent.putExtra("head_img", headImg);
		intent.putExtra("nick", nick);
		intent.putExtra(com.aldavex.myake.ui.WXChatAct.usernameKey, acc);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Sends a message of type msgType ("3" friend request, "4" request accepted, "5"/"6" shared
	 * content) from the logged-in user to the colleague of account toAcc, in the background.
	 */
	public static void sendChatMessage(String toAcc, String msgType, String content) {
		org.json.JSONObject p = new org.json.JSONObject();
		try {
			p.put("uid_from", MyGloble.getCurrentUserId());
			p.put("to_acc", toAcc);
			p.put("msg_type", msgType);
			p.put("content", content == null ? "" : content);
			p.put("img_url", "");
			p.put("voice_url", "");
		} catch (org.json.JSONException e) {
			return;
		}
		new Thread(new com.aldavex.myake.net.SendTask(p, "http://app.service.example/wx/app_msg.php",
				null, null, 0, 0)).start();
	}

	/**
	 * Starts a chat (openChat) with the user of id uid, whose account the caller (a friend
	 * request's avatar) does not hand on, so uid stands for it too. type is "0" there and unused.
	 */
	public static void sendChatMessage(Context context, String uid, String type) {
		openChat(context, uid, null, null, uid);
	}

	/** Where a voice message of url is kept: the record folder plus the url's file name. */
	static java.io.File recordFile(String url) {
		return new java.io.File(com.selrelio.activity.ChatActivity.RECORD_ROOT_PATH,
				url.substring(url.lastIndexOf('/') + 1));
	}

	/**
	 * Fetches the voice file at url into the record folder unless it is there already, trying up
	 * to attempts times. Blocks; returns the file, or null when every attempt failed.
	 */
	static java.io.File downloadRecord(String url, int attempts) {
		java.io.File file = recordFile(url);
		for (int i = 0; i < attempts && !file.isFile(); i++) {
			java.io.File part = new java.io.File(file.getPath() + ".part");
			try {
				file.getParentFile().mkdirs();
				java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
				con.setConnectTimeout(5000);
				con.setReadTimeout(20000);
				if (con.getResponseCode() != 200) {
					continue;
				}
				java.io.InputStream in = con.getInputStream();
				java.io.OutputStream out = new java.io.FileOutputStream(part);
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				out.close();
				in.close();
				part.renameTo(file);
			} catch (Exception e) {
				part.delete();
			}
		}
		return file.isFile() ? file : null;
	}

	/** downloadRecord on a worker thread, so that a later tap plays the message at once. */
	public static void downloadRecordAsync(final String url, final int attempts) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				downloadRecord(url, attempts);
			}
		}).start();
	}

	/**
	 * Fetches the voice file at url and shows its length ("3''") in label, unless the label has
	 * been given to another message (its tag is another url) meanwhile.
	 */
	public static void loadVoiceDuration(final String url, final TextView label, final android.os.Handler handler) {
		if (url == null || url.length() == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				java.io.File file = downloadRecord(url, 2);
				if (file == null) {
					return;
				}
				int seconds;
				android.media.MediaPlayer mp = new android.media.MediaPlayer();
				try {
					mp.setDataSource(file.getPath());
					mp.prepare();
					seconds = mp.getDuration() / 1000;
				} catch (Exception e) {
					return;
				} finally {
					mp.release();
				}
				final int duration = seconds;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Object tag = label.getTag();
						if (!(tag instanceof String) || url.equals(tag)) {
							label.setText(duration + "''");
						}
					}
				});
			}
		}).start();
	}

	// ---- treatment area ----

	/** 病历常用描述 (PublishAddBingLiAct 的短语格子), res/values/arrays_treat.xml */
	public static String[] getResourceArray(Context context) {
		return context.getResources().getStringArray(R.array.bingli_phrases);
	}

	// ---- colleagues (人脉) ----

	/** 有新的好友申请: the friend count from app_new_msg.php is above 0 */
	public static boolean hasNewFriendsFlag(Context context) {
		return PrefUtils.getInt(context, "unread_num", "friend", 0) > 0;
	}

	/** 好友申请都已处理 */
	public static void clearNewFriends(Context context) {
		setFriendUnreadNum(context, 0);
	}

	/** 人脉联系人已重新加载 */
	public static void clearFriendListUpdate(Context context) {
		PrefUtils.put(context, "friend_list", "need_update", false);
	}

	/** True once after markFriendListUpdate: the friend list must be loaded again */
	public static boolean consumeFriendListUpdate(Context context) {
		boolean update = PrefUtils.getBoolean(context, "friend_list", "need_update", false);
		clearFriendListUpdate(context);
		return update;
	}

	/** 联系人主页: a patient (utype 0) opens the patient home, a colleague his page */
	public static void openDoctorHome(Context context, String uid, int utype) {
		if (utype == 0) {
			Intent intent = new Intent(context, com.aldavex.myake.ui.HomeHuanZheActivity.class);
			intent.putExtra("tag_uid", uid);
			intent.putExtra("tag_type", utype);
			context.startActivity(intent);
		} else {
			openTeacherPage(context, uid, "0");
		}
	}
}
