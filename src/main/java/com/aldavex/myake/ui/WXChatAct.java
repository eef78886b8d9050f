/*
 * Runs a one-to-one chat screen. It loads stored history for the local user id and the target id
 * taken from the intent, shows it in a list, and sends text or picked images to a server on worker
 * threads. A text send first adds the message to the list and the local message store, then posts
 * a JSON body built from the current msgType and mediaUrl. An image send adds the local file path
 * to the list and starts an asynchronous upload; only when result() receives the uploaded URL is
 * the JSON posted. The click and touch handlers switch between the soft keyboard and the emoji
 * panel, and emojiPanelShown records which one is up.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ChatMessageAdapter;
import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ChatMessage;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.DateTimeUtils;
import com.aldavex.utils.ImageUploader2;
import com.aldavex.utils.UploadResultListener;
import com.selrelio.activity.ChatActivity;
import com.selrelio.adapter.FaceAdapter;
import com.selrelio.adapter.FacePageAdeapter;
import com.selrelio.service.IConnectionStatusCallback;
import com.selrelio.ui.selfview.RecordButton;
import com.viewpagerindicator.CirclePageIndicator;
import com.selrelio.util.T;
import com.selrelio.util.XMPPHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WXChatAct extends BaseActivity2 implements View.OnClickListener,
		View.OnTouchListener, UploadResultListener, IConnectionStatusCallback {

	/**
	 * Intent extra key formed from ChatActivity's class name plus ".username"; onCreate reads the
	 * extra under this key and passes it to XMPPHelper.splitJidAndServer to get xmppServer.
	 */
	public static final String usernameKey = ChatActivity.class.getName()
			+ ".username";
	/**
	 * Static, so every instance shares it; onCreate first nulls it and then overwrites it with the
	 * "head_img" extra, which gives null when that extra is absent.
	 */
	public static String headImgUrl = "";
	/**
	 * Both directory paths are built on the external storage root and are computed once, when the
	 * class is initialised.
	 */
	public static String recordDir = Environment.getExternalStorageDirectory()
			.getPath() + "/chat/record";
	public static String fileDir = Environment.getExternalStorageDirectory().getPath()
			+ "/chat/file";

	static {
		// Runs once at class initialisation, before any instance exists; onCreate calls mkdirs on
		// recordDir again right before it chooses a recording path.
		new File(fileDir).mkdirs();
		new File(recordDir).mkdirs();
	};

	Context context;

	private TextView titleView;
	private ImageView headerImage;

	LinearLayout morePanel;
	private ImageView attachButton;
	private Button moreButton;

	private RecordButton recordButton;

	EditText inputText;
	private ImageButton emojiToggle;
	LinearLayout facePanel;

	Button sendButton;

	private InputMethodManager inputMethodManager;

	private ViewPager facePager;
	int facePageIndex = 0;

	ListView messageList;

	UserInfo userInfo;
	private List<ChatMessage> messages;
	ChatMessageAdapter chatAdapter;
	WindowManager.LayoutParams windowParams;

	List<String> faceKeys;
	/**
	 * Starts false because initFaceGrid hides the face panel; the emoji toggle click and the touch
	 * handler keep it in step with the panel's visibility.
	 */
	boolean emojiPanelShown = false;
	private String remoteJid = null;
	private String xmppServer = null;

	private String defaultJid = "10000000001@203.0.113.10/XMPP";

	private String myUid = "232";
	private String myJid = "10000000002@203.0.113.10/XMPP";
	private String myNickname = "10000000002";
	private String myHeadImg = "img_upload_small/2c767361f204bb24923f446c404629a8.jpg";

	private String chatUserName = "";
	private String currentUserId;
	private String loginUser = "";
	private String friendId;
	String targetUid = "";

	/**
	 * Selects the payload shape in buildMessageJson: 1 sends the typed text, 2 puts mediaUrl in
	 * img_url, and 3 puts it in voice_url. onActivityResult sets it to 2, and the send button
	 * forces 1 only for the length of its own send.
	 */
	int msgType = 1;
	/**
	 * Holds the uploaded file URL; result() sets it from the upload callback just before
	 * sendMessage reads it.
	 */
	private String mediaUrl = "";

	String draftText = "";

	boolean active = true;
	/**
	 * Handler that each SendTask thread receives along with the codes 80 and 81.
	 */
	final Handler handler = new ChatHistoryHandler(this);

	/**
	 * Builds six emoji pages, each a seven-column GridView backed by a FaceAdapter for its page
	 * index 0 to 5, and puts them into facePager through a page adapter.
	 */
	private void initFaceGrid() {
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < 6; i++) {
			GridView gridView = new GridView(this);
			gridView.setNumColumns(7);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			gridView.setGravity(Gravity.CENTER);
			gridView.setAdapter(new FaceAdapter(this, i));
			gridView.setOnTouchListener(new ChatMoveTouchListener(this));
			gridView.setOnItemClickListener(new EmojiItemClickListener(this));
			views.add(gridView);
		}
		FacePageAdeapter fpa = new FacePageAdeapter(views);
		facePager.setAdapter(fpa);
		facePager.setCurrentItem(facePageIndex);
		CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(facePager);
		fpa.notifyDataSetChanged();
		// The panel starts hidden, matching emojiPanelShown being false.
		facePanel.setVisibility(View.GONE);
		// The listener is set on the indicator rather than on facePager because setViewPager has
		// already bound the indicator to the pager; the indicator forwards page changes to this
		// listener.
		mIndicator.setOnPageChangeListener(new EmojiPageChangeListener(this));
	}

	/**
	 * Only when msgType is 1 does it add the text locally: it adds it to the adapter, scrolls to
	 * the last row and stores it under targetUid. Image messages were already added by sendImage,
	 * and type 3 is not added here. The network post runs for every type whenever the network is
	 * up.
	 */
	private void sendMessage() {
		if (isNetworkAvailable()) {
			if (msgType != 3) {
				if (msgType == 1) {
					ChatMessage msg = new ChatMessage(myUid, targetUid,
							defaultJid, inputText.getText().toString(), DateTimeUtils
									.now(), mediaUrl, mediaUrl, msgType);
					chatAdapter.addItem(msg);
					messageList.setSelection(chatAdapter.getCount() - 1);
					MyGloble.messageDao.insertForMember(
							msg.toContentValues(),targetUid);
				}
			}

			// buildMessageJson() is evaluated here on the calling thread, before the worker
			// starts, so the JSON captures inputText before onClick clears the field right after
			// this method returns.
			new Thread(new SendTask(buildMessageJson(),
					"http://app.service.example/wx/app_msg.php", handler, context,
					80, 81))
					.start();
		} else {
			hideProgress();
			toast("您的网络不给力噢...", Toast.LENGTH_LONG, true);
		}
	}

	/**
	 * Exceptions from put are caught and ignored, so a partly filled object can be returned. For a
	 * msgType other than 1, 2 or 3, neither img_url nor voice_url is added.
	 */
	private JSONObject buildMessageJson() {
		JSONObject appMsgJ = new JSONObject();
		try {
			appMsgJ.put("uid_from", myUid);
			appMsgJ.put("uid_to", targetUid);
			appMsgJ.put("msg_type", msgType);
			String content = msgType == 1 ? inputText.getText().toString() : "";
			appMsgJ.put("content", content);
			if (msgType == 1) {
				appMsgJ.put("img_url", "");
				appMsgJ.put("voice_url", "");
			} else if (msgType == 2) {
				appMsgJ.put("img_url", mediaUrl);
				appMsgJ.put("voice_url", "");
			} else if (msgType == 3) {
				appMsgJ.put("img_url", "");
				appMsgJ.put("voice_url", mediaUrl);
			}
		} catch (Exception e) {
		}
		return appMsgJ;
	}

	/**
	 * Pairs myUid as duid with targetUid as muid, and ignores errors from put in the same way as
	 * buildMessageJson.
	 */
	final JSONObject buildIdJson() {
		JSONObject appMsgJ = new JSONObject();
		try {
			appMsgJ.put("duid", myUid);
			appMsgJ.put("muid", targetUid);
		} catch (Exception e) {
		}
		return appMsgJ;
	}

	public void backClick(View view) {
		super.onBackPressed();
	}

	@Override
	public void confRsult(Message rs) {

	}

	public final void openImagePicker() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 19);
	}

	final void sendImage(String path) {
		ImageUploader2 client = new ImageUploader2();
		// Registering this activity as the listener routes the upload outcome to result(), which
		// performs the actual post.
		client.listener = this;
		File f = new File(path);
		if (path != null && !"".equals(path) && f.exists()) {
			// The message carries the local file path as its content and is stored for targetUid
			// before the upload starts.
			ChatMessage msg = new ChatMessage(myUid, targetUid,
					defaultJid, path,  DateTimeUtils
					.now(), mediaUrl, mediaUrl, msgType);
			chatAdapter.addItem(msg);
			messageList.setSelection(chatAdapter.getCount() - 1);
			MyGloble.messageDao.insertForMember(
					msg.toContentValues(),targetUid);

			// The upload runs asynchronously and msgType is still 2 while it runs. When result()
			// then calls sendMessage, the JSON carries the returned URL in img_url and no second
			// copy is added to the list.
			client.uploadFileAsync(f, MyGloble.getMobileBaseUrl(context)
					+ "/upload_chat_js.php", null);
		} else {
			Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void connectionStatusChanged(int connectedState, String reason) {
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		String sourcePath;
		switch (requestCode) {
		case 19:
			if (imageReturnedIntent != null) {
				Uri selectedImage = imageReturnedIntent.getData();
				if (selectedImage != null) {
					Cursor cursor = getContentResolver().query(selectedImage,
							null, null, null, null);
					sourcePath = null;
					if (cursor != null) {
						try {
							// Reads the file path from the DATA column of the first row. If the
							// row or the column is missing, sourcePath stays null, and the finally
							// block still closes the cursor.
							int columnIndex = cursor
									.getColumnIndex(MediaStore.Images.Media.DATA);
							if (cursor.moveToFirst() && columnIndex >= 0)
								sourcePath = cursor.getString(columnIndex);
						} finally {
							cursor.close();
						}
					}
					System.out.println(sourcePath+"ddd");

					// A null path, or the literal text "null", stops here with a centred toast and
					// leaves msgType unchanged.
					if (sourcePath == null || sourcePath.equals("null")) {
						Toast toast = Toast.makeText(WXChatAct.this, "找不到图片",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						return;
					}
					// Marks the pending message as an image, so both the list entry in sendImage
					// and the later post after upload use type 2.
					msgType = 2;
					String kk[] = sourcePath.split("/");
					sendImage(sourcePath);
				}
			}
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.toggle_emojipanel_button:
			if (!emojiPanelShown) {
				inputMethodManager.hideSoftInputFromWindow(
						inputText.getWindowToken(), 0);

				try {
					Thread.sleep(80);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				facePanel.setVisibility(View.VISIBLE);

				if (morePanel.getVisibility() == View.VISIBLE)
					morePanel.setVisibility(View.GONE);

				emojiToggle.setImageResource(R.drawable.chat_keyboard);
				emojiPanelShown = true;
			} else {
				facePanel.setVisibility(View.GONE);
				inputMethodManager.showSoftInput(inputText, 0);

				emojiToggle.setImageResource(R.drawable.chat_facial);
				emojiPanelShown = false;
			}
			break;

		case R.id.send_button:
			// Saves msgType and mediaUrl, then forces text mode with an empty URL, so a typed
			// message goes out as type 1 even right after an image. Both values are restored
			// afterwards, so an image upload still in progress posts as type 2 when result()
			// fires.
			int pendingType = msgType;
			String pendingUrl = mediaUrl;
			msgType = 1;
			mediaUrl = "";
			if (inputText.getText().length() > 0) {
				sendMessage();
				// The field is cleared only after sendMessage has captured the text for both the
				// list entry and the JSON.
				inputText.setText(null);
				sendButton.setEnabled(false);
			} else
				toast("发送的消息不能为空", Toast.LENGTH_LONG, true);
			msgType = pendingType;
			mediaUrl = pendingUrl;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_chat_view);
		context = this;
		// Without stored user info, the hard-coded default id, jid, nickname and head image fields
		// keep their initial values.
		if (MyGloble.getInstance().getUserInfo() != null) {
			userInfo = MyGloble.getInstance().getUserInfo();
			myUid = userInfo.getId();
			myJid = userInfo.getAcc() + "@203.0.113.10/XMPP";
			myNickname = userInfo.getNickName();
			myHeadImg = userInfo.getHead_img();
		}
		targetUid = getIntent().getStringExtra("tag_uid");
		// The launching intent must carry a data string; it is lowercased and used for the peer
		// jid, the remote jid and the title text.
		defaultJid = getIntent().getDataString().toLowerCase()
				+ "@203.0.113.10/XMPP";

		headImgUrl = null;
		headImgUrl = getIntent().getStringExtra("head_img");

		chatUserName = getIntent().getDataString().toLowerCase();
		remoteJid = getIntent().getDataString().toLowerCase()
				+ "@203.0.113.10/XMPP";
		xmppServer = XMPPHelper.splitJidAndServer(getIntent().getStringExtra(
				usernameKey));
		currentUserId = getIntent().getStringExtra("USERID");
		loginUser = getIntent().getStringExtra("user");
		// chatUserName ends up as the "user" extra plus "/XMPP", replacing the value set from the
		// data string above.
		chatUserName = loginUser + "/XMPP";
		friendId = getIntent().getStringExtra("FRIENDID");

		Set<String> faceKeySet = MyGloble.getInstance().getFaceMap()
				.keySet();
		System.out.println(faceKeySet.size() + "");
		faceKeys = new ArrayList<String>();
		faceKeys.addAll(faceKeySet);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		windowParams = getWindow().getAttributes();
		moreButton = (Button) findViewById(R.id.more_button);
		moreButton.setOnClickListener(new ChatPanelToggleListener(this));
		morePanel = (LinearLayout) findViewById(R.id.more_panel);
		attachButton = (ImageView) findViewById(R.id.btn_attach);
		attachButton.setOnClickListener(new ChatActionClickListener(this));
		recordButton = (RecordButton) findViewById(R.id.btn_voice);
		messageList = (ListView) findViewById(R.id.chatlist_listview);
		messageList.setOnTouchListener(this);
		sendButton = (Button) findViewById(R.id.send_button);
		emojiToggle = (ImageButton) findViewById(R.id.toggle_emojipanel_button);
		inputText = (EditText) findViewById(R.id.chat_message);
		facePanel = (LinearLayout) findViewById(R.id.face_panel);
		facePager = (ViewPager) findViewById(R.id.face_container);
		inputText.setOnTouchListener(this);

		titleView = (TextView) findViewById(R.id.title_header_textview);
		headerImage = (ImageView) findViewById(R.id.header_image);
		titleView.setText(getIntent().getDataString().toLowerCase());

		inputText.setOnKeyListener(new ChatBackKeyListener(this));
		inputText.addTextChangedListener(new ChatInputWatcher(this));
		emojiToggle.setOnClickListener(this);

		sendButton.setOnClickListener(this);

		String path = recordDir;
		File file = new File(path);
		file.mkdirs();
		// The save path is fixed once per creation as recordDir, "/", the current time in
		// milliseconds and ".amr"; a clock reading of 1234 gives recordDir + "/1234.amr".
		path += "/" + System.currentTimeMillis() + ".amr";
		recordButton.setSavePath(path);
		try {
			recordButton.setOnFinishedRecordListener(new ChatRecordFinishListener(
					this));
		} catch (Exception e) {
			Toast.makeText(context, "没有内存卡,请安装内存卡！", Toast.LENGTH_SHORT).show();
		}
		initFaceGrid();

		messages = new ArrayList<ChatMessage>();
		// Loads history for myUid (the logged-in user's id when one is stored) and targetUid.
		messages = MyGloble.messageDao.getChatMessages(
				myUid, targetUid);
		// The adapter wraps the list returned by messageDao for the two ids, and the view scrolls
		// to the last row only when that list is not empty.
		chatAdapter = new ChatMessageAdapter(baseCtx, messages);

		messageList.setAdapter(chatAdapter);

		if (chatAdapter.getCount() > 0)
			messageList.setSelection(chatAdapter.getCount() - 1);

		// The polling worker starts only when a network is available; otherwise a toast is shown
		// and no polling runs for this screen instance.
		if (isNetworkAvailable())
			new Thread(new ChatPollTask(this)).start();
		else {
			hideProgress();
			toast("您的网络不给力噢...", Toast.LENGTH_LONG, true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		active = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		// Back finishes the screen, but false is returned for every key, so no key event is
		// reported as consumed.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyGloble.chatPeerJid = "";
	}

	/**
	 * Publishes the peer jid and own jid while this screen is in front. onPause clears chatPeerJid
	 * again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MyGloble.chatPeerJid = defaultJid;
		MyGloble.chatOwnJid = myJid;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
		case R.id.send_button:
			break;

		case R.id.chatlist_listview:
			inputMethodManager.hideSoftInputFromWindow(
					inputText.getWindowToken(), 0);
			emojiToggle.setImageResource(R.drawable.chat_facial);
			facePanel.setVisibility(View.GONE);
			emojiPanelShown = false;
			break;

		case R.id.chat_message:
			inputMethodManager.showSoftInput(inputText, 0);
			emojiToggle.setImageResource(R.drawable.chat_facial);
			facePanel.setVisibility(View.GONE);

			if (morePanel.getVisibility() == View.VISIBLE)
				morePanel.setVisibility(View.GONE);

			emojiPanelShown = false;
			break;
		default:
			break;

		}

		// Returning false lets the list keep its normal scrolling and the text field keep its
		// normal focus and cursor handling after these panel changes.
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void result(int code, String imgUrl) {
		// An upload code of 0 or a null URL counts as failure: nothing is posted, and the message
		// already added to the list stays there.
		if (code == 0 || imgUrl == null) {
			T.showShort(baseCtx,"上传失败");
		} else {
			mediaUrl = imgUrl;
			sendMessage();
		}
	}
}
