package com.selrelio.activity;

import android.app.Activity;
import android.os.Environment;

/**
 * Chat screen of the XMPP version. Its folders stay in use: received chat images are kept under
 * FILE_ROOT_PATH and voice messages (recorded or downloaded) under RECORD_ROOT_PATH; the extra key
 * WXChatAct.usernameKey is built from this class's name.
 */
public class ChatActivity extends Activity {
	public static final String FILE_ROOT_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/ALDAVEX/file";
	public static final String RECORD_ROOT_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/ALDAVEX/record";
}
