/*
 * Runs a one-to-one chat screen between the signed-in user and the fixed peer "yake", backed by a
 * local message table that MessageDao reads and writes. Each outgoing message is first stored as a
 * row, then added to messageList as a pending entity whose local id is that row's id, then posted
 * on a background SendTask thread whose outcome returns through the shared handler. Images and
 * voice clips are uploaded first; the uploader calls result() with the file URL joined to the
 * local id by msgSeparator, and only then is the chat message posted. handleSendResult,
 * handleNewMessages and checkSendTimeout update messageList, the adapter and the stored rows.
 * History is loaded in pages from the store, and a polling thread starts once, on the first
 * onResume.
 */
package com.aldavex.myake.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ChatActionListener;
import com.aldavex.myake.adapter.PatientChatAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.storage.ChatDbConstants;
import com.aldavex.storage.MessageDao;
import com.aldavex.utils.ActivityStats;
import com.aldavex.utils.DateTimeUtils;
import com.aldavex.utils.ImageUploader2;
import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.PrefUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selrelio.adapter.FaceAdapter;
import com.selrelio.adapter.FacePageAdeapter;
import com.selrelio.ui.selfview.RecordButton;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YakeHelpChatAct extends BaseActivity implements TextWatcher,
		View.OnClickListener, View.OnTouchListener,
		AbsListView.OnScrollListener, ChatActionListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	/**
	 * Read once when the activity object is built, so a user change after that does not reach this
	 * screen.
	 */
	String userId = MyGloble.getCurrentUserId();

	private View rootView;
	
	MessageDao chatDao;
	
	private RecordButton recordButton;
	
	private boolean fromNotification;

	private View recordToggle;

	/**
	 * Joins an upload file path and a local message id into one upload id; result() splits on it
	 * to recover both halves.
	 */
	public static String msgSeparator = "-dchat-";

	public static String fileDir = Environment.getExternalStorageDirectory()
			.getPath() + "/DentalChat/file";

	private InputMethodManager inputMethodManager;

	private Button moreButton;
	LinearLayout morePanel;

	private ImageView pictureButton;

	private Button emojiButton;
	EditText inputEdit;

	private Button sendButton;

	WindowManager.LayoutParams windowParams;

	private RelativeLayout noDataLayout;
	
	PullToRefreshListView pullListView;
	ListView chatListView;
	PatientChatAdapter chatAdapter;
	/**
	 * Shared by every path that adds, removes or re-statuses messages; each change is pushed to
	 * the adapter with setItems.
	 */
	List<HuanZheWenZhenEntity> messageList;

	boolean emojiShown = false;
	private ViewPager facePager;
	LinearLayout facePanel;
	int facePageIndex = 0;

	private String photoPath;

	/**
	 * URL of the last finished upload, set in result() just before sendMessage reads it for types
	 * 2 and 3.
	 */
	private String pendingPath = "";

	/**
	 * Text of a message being resent; buildMessageJson uses it instead of the input box when the
	 * type is 5.
	 */
	private String pendingText = "";

	boolean refreshing = false;

	String idList = "";

	/**
	 * True while the hold-to-talk button replaces the text box; showTextInput sets it back to
	 * false.
	 */
	private boolean recordMode;

	/**
	 * What codes the handler receives when SendTask reports a send outcome.
	 */
	private static final int SEND_MESSAGE_SUCC = 80;
	private static final int SEND_MESSAGE_FAIL = 81;

	List<String> faceKeys;
	
	/**
	 * False between onPause and the next onResume.
	 */
	boolean resumed = true;

	/**
	 * Makes sure each activity instance starts only one polling thread, however often it resumes.
	 */
	boolean threadStarted = false;
	
	/**
	 * Set when a history query returns nothing; onRefresh clears it before each pull.
	 */
	boolean noMoreHistory;
	
	/**
	 * Loads one page of stored history, using the number of rows the adapter already shows as the
	 * offset. With add true the page is appended in reverse of the order returned; with add false
	 * it is put in front of the list, reversed too. An empty or null page sets
	 * noMoreHistory. Returns the page size, or 0, so the caller can keep its scroll position.
	 */
	private int loadHistory(boolean add) {
		
		// The row count the adapter already shows is the offset, so each call asks for the page
		// after those rows.
		ArrayList<HuanZheWenZhenEntity> history = chatDao.getMessages(userId, "yake", chatAdapter.getCount());
		
		if(history != null && history.size() >0 ){
			if(add){
				for(int i = history.size()-1 ; i>=0 ;i--){
					HuanZheWenZhenEntity hzwzE = history.get(i);
					messageList.add(hzwzE);
				}
			}else{
				Collections.reverse(history);
				messageList.addAll(0, history);
			}
			if(chatAdapter == null){
				chatAdapter = new PatientChatAdapter(baseCtx, messageList, 1);
			}else{
				chatAdapter.setItems(messageList);
			}
		}else{
			noMoreHistory = true;
		}
		
		return history != null ? history.size() : 0;
		
	}

	/**
	 * Type 5 is a text resend: it goes out as msg_type 1 but takes its content from pendingText,
	 * and since no url branch matches it carries no url keys. For example buildMessageJson(5) with
	 * pendingText "hi" gives msg_type 1 and content "hi". A JSON error leaves the object only
	 * partly filled. Type 2 sends AppFlags.pageSize and pageTotal as the image height and width;
	 * type 3 sends AppFlags.pageIndex as the voice length.
	 */
	private JSONObject buildMessageJson(int msgType) {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("msg_type", msgType == 5 ? 1 : msgType);
			if (msgType != 5) {
				json.put("content", inputEdit.getText().toString());
			} else {
				json.put("content", pendingText);
			}

			if (msgType == 1) {
				json.put("img_url", "");
				json.put("voice_url", "");
			} else if (msgType == 2) {
				json.put("img_url", pendingPath);
				json.put("voice_url", "");
				json.put("img_height", AppFlags.pageSize);
				json.put("img_width", AppFlags.pageTotal);
			} else if (msgType == 3) {
				json.put("img_url", "");
				json.put("voice_url", pendingPath);
				json.put("voice_time", AppFlags.pageIndex);
			}
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	public int getLayoutId() {
		return R.layout.chat_activitiy_huanzhe;
	}

	@Override
	public void onBackPressed() {
		// The first back press closes any open panel and resets the emoji button; only a press
		// with both panels closed leaves through onLeftClick.
		if (morePanel.getVisibility() == View.VISIBLE
				|| facePanel.getVisibility() == View.VISIBLE) {
			morePanel.setVisibility(View.GONE);
			facePanel.setVisibility(View.GONE);
			emojiButton.setBackgroundResource(R.drawable.f020);
			emojiShown = false;
		} else {
			onLeftClick();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_more: {

			// Leaves record mode first so the text box is visible again, then hides the keyboard
			// and the emoji panel before toggling the more panel.
			if (recordMode) {
				showTextInput();
			}

			inputMethodManager.hideSoftInputFromWindow(
					inputEdit.getWindowToken(), 0);
			emojiButton.setBackgroundResource(R.drawable.f020);
			facePanel.setVisibility(View.GONE);
			emojiShown = false;

			if (morePanel.getVisibility() == View.GONE) {
				morePanel.setVisibility(View.VISIBLE);
			} else {
				morePanel.setVisibility(View.GONE);
			}

			scrollToBottomDelayed(100);
			break;
		}
		case R.id.btn_emoji:

			if (recordMode) {
				showTextInput();
			}

			if (!emojiShown) {

				inputMethodManager.hideSoftInputFromWindow(
						inputEdit.getWindowToken(), 0);

				try {
					// Blocks the UI thread for 80 ms between hiding the keyboard and showing the
					// face panel.
					Thread.sleep(80);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				facePanel.setVisibility(View.VISIBLE);
				emojiButton.setBackgroundResource(R.drawable.f021);

				if (morePanel.getVisibility() == View.VISIBLE) {
					morePanel.setVisibility(View.GONE);
				}
				emojiShown = true;
				scrollToBottomDelayed(100);
			} else {
				facePanel.setVisibility(View.GONE);
				emojiButton.setBackgroundResource(R.drawable.f020);
				focusInput();
				if (morePanel.getVisibility() == View.VISIBLE) {
					morePanel.setVisibility(View.GONE);
				}
				emojiShown = false;
				scrollToBottomDelayed(300);
			}
			break;
		case R.id.btn_send_msg:

			// Cleared so a text message never carries a leftover upload URL.
			pendingPath = "";

			// If the network is down the network toast wins; the empty-message toast shows only
			// when the network is up and the box is empty.
			if (inputEdit.getText().length() > 0 && isNetworkAvailable()) {

				ContentValues cv = new ContentValues();
				cv.put("content",
						inputEdit.getText().toString());
				cv.put("send_statiu", 0);
				cv.put("_from", "DENTIST");
				cv.put("duid", userId);
				cv.put("muid", "yake");
				cv.put("create_time", DateTimeUtils.now());
				cv.put("msg_type", 1);
				cv.put("is_read", 1);

				// The row is stored with send_statiu 0, and its new local id is read back right
				// away, so the send result can be matched to both the row and the list entry.
				chatDao.insertRecord(cv, ChatDbConstants.tableName);

				String id = chatDao.getLastMessageId(userId, "yake");

				// Must run before the box is cleared, because buildMessageJson reads the message
				// text from inputEdit.
				sendMessage(1, id);

				HuanZheWenZhenEntity hzwzE = new HuanZheWenZhenEntity();
				hzwzE.content = inputEdit.getText().toString();
				hzwzE.duid = userId;
				hzwzE.muid = "yake";
				hzwzE.from = "DENTIST";
				hzwzE.isRead = true;
				// Status 2 marks the entry as pending; a reply changes it to 1 on success or 0 on
				// failure.
				hzwzE.sendStatus = 2;
				hzwzE.msg_type = 1;
				hzwzE.sdate = DateTimeUtils.now();
				hzwzE._id = id;
				messageList.add(hzwzE);

				chatAdapter.setItems(messageList);

				inputEdit.setText(null);

				sendButton.setVisibility(View.GONE);

			} else if (!isNetworkAvailable()) {
				toastShort("您的网络不给力噢...", true);
			} else {
				toastShort("发送的消息不能为空", true);
			}

			break;
		case R.id.btn_picture: {

			Intent picture;
			// Below API 19 a generic content picker is used, otherwise the MediaStore image
			// picker; both return through onActivityResult with request code 19.
			if (Build.VERSION.SDK_INT < 19) { // 4.4以下版本
				picture = new Intent(Intent.ACTION_GET_CONTENT);
				picture.setType("image/*");
			} else {
				picture = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			}
			startActivityForResult(picture, 19);
		}
			break;
		case R.id.chat_speak_btn:
			if (recordMode) {
				this.showTextInput();
			} else {

				if (morePanel.getVisibility() == View.VISIBLE
						|| facePanel.getVisibility() == View.VISIBLE) {
					morePanel.setVisibility(View.GONE);
					facePanel.setVisibility(View.GONE);
					emojiButton.setBackgroundResource(R.drawable.f020);
					emojiShown = false;
				}

				recordToggle.setBackgroundResource(R.drawable.f021);
				recordButton.setVisibility(View.VISIBLE);
				inputEdit.setVisibility(View.GONE);

				inputMethodManager.hideSoftInputFromWindow(
						inputEdit.getWindowToken(), 0);

				recordMode = true;
			}
			scrollToBottomDelayed(300);
			break;
		case R.id.btn_photo:

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Intent takePictureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File f = null;
				try {
					// The photo path is also saved in preferences, so case 424 can still find it
					// if photoPath is empty when the camera returns.
					f = PhotoUtils.createImageFile();
					PrefUtils.put(baseCtx, "photo_chat_cam",
							"photo_chat_cam_key", f.getAbsolutePath());
				} catch (IOException e) {
					e.printStackTrace();
					// A failure to create the file skips the camera launch.
					break;
				}
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
				startActivityForResult(takePictureIntent, 424);

				photoPath = f.getAbsolutePath();

			} else {
				toastShort("无法保存照片，请检查SD卡是否挂载", true);
			}

			break;
		default:
			break;
		}
	}

	public static String recordDir = Environment.getExternalStorageDirectory()
			.getPath() + "/DentalChat/record";

	/**
	 * Needs rootView to be set first; onCreate calls it after the adapter is attached.
	 */
	private void initViews() {

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		windowParams = getWindow().getAttributes();

		moreButton = (Button) rootView.findViewById(R.id.btn_add_more);
		moreButton.setOnClickListener(this);

		rootView.findViewById(R.id.btn_photo).setOnClickListener(this);

		morePanel = (LinearLayout) rootView.findViewById(R.id.more_panel);
		facePanel = (LinearLayout) rootView.findViewById(R.id.form_panel);
		facePager = (ViewPager) rootView.findViewById(R.id.face_pager);
		pictureButton = (ImageView) rootView.findViewById(R.id.btn_picture);
		pictureButton.setOnClickListener(this);
		
		morePanel.findViewById(R.id.btn_camera).setVisibility(View.GONE);
		morePanel.findViewById(R.id.btn_location).setVisibility(View.GONE);

		recordToggle = rootView.findViewById(R.id.chat_speak_btn);
		recordToggle.setOnClickListener(this);

		recordButton = (RecordButton) rootView.findViewById(R.id.chat_speak);

		sendButton = (Button) rootView.findViewById(R.id.btn_send_msg);
		emojiButton = (Button) rootView.findViewById(R.id.btn_emoji);
		inputEdit = (EditText) rootView.findViewById(R.id.et_sendmessage);

		inputEdit.setOnTouchListener(this);
		inputEdit.setOnKeyListener(new BackKeyListener(this));
		inputEdit.addTextChangedListener(this);

		emojiButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// 创建目录
		new File(recordDir).mkdirs();

		// The save path is chosen once, when the views are set up, from the time of that moment.
		String path = recordDir + "/" + System.currentTimeMillis() + ".amr";
		recordButton.setSavePath(path);
		try {
			recordButton
					.setOnFinishedRecordListener(new RecordFinishListener(this));
		} catch (Exception e) {
			Toast.makeText(this, "没有内存卡,请安装内存卡！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLeftClick() {
		
		// When the screen was opened from a notification, the main screen is started before
		// finishing; the flag is cleared first so this happens only once.
		if(fromNotification){
			fromNotification = false;
			startActivity(LoginAct.createMainIntent(baseCtx));
		}
		finish();
	}

	@Override
	public void onRightClick() {

	}

	/**
	 * The JSON is built on the calling thread, so the text is read before the caller changes it.
	 * The POST runs on a new thread and reports codes 80 or 81 with msgId to the handler; a
	 * YakeHelpDeferredTask for the same id is posted 20 seconds later.
	 */
	private void sendMessage(int msgType, String msgId) {

		JSONObject json = buildMessageJson(msgType);
		new Thread(new SendTask(json,
				"https://app.dental-chat.example/app/kefu/dentist_msg_add", handler, this,
				SEND_MESSAGE_SUCC, SEND_MESSAGE_FAIL, msgId)).start();

		handler.postDelayed(new YakeHelpDeferredTask(this, msgId), 20000);
	}

	private void initFacePager(View view) {
		final List<View> pageList = new ArrayList<View>();
		// Builds six emoji pages, each a seven-column grid; FaceAdapter gets the page index to
		// pick its set.
		for (int i = 0; i < 6; i++) {
			GridView gridView = new GridView(this);
			gridView.setNumColumns(7);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setCacheColorHint(0);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			gridView.setGravity(Gravity.CENTER);
			FaceAdapter faceAdapter = new FaceAdapter(this, i);
			gridView.setAdapter(faceAdapter);
			gridView.setOnTouchListener(new MoveTouchListener(this));
			gridView.setOnItemClickListener(new EmojiGridClickListener(this));
			pageList.add(gridView);
		}

		FacePageAdeapter fpa = new FacePageAdeapter(pageList);

		facePager.setAdapter(fpa);
		facePager.setCurrentItem(facePageIndex);

		CirclePageIndicator pageIndicator = (CirclePageIndicator) view
				.findViewById(R.id.pageIndicator);
		pageIndicator.setViewPager(facePager);
		fpa.notifyDataSetChanged();
		// The panel stays hidden until the emoji button opens it.
		facePanel.setVisibility(View.GONE);
		pageIndicator.setOnPageChangeListener(new PageSelectListener(this));
	}

	/**
	 * With an entity it stores the server id, status 1 and the uploaded URL for image or voice;
	 * with null it only sets status 0. The row is picked by the local id.
	 */
	private void updateSendStatus(HuanZheWenZhenEntity base, String id) {

		ContentValues cv = new ContentValues();
		if (base != null) {
			cv.put("id", base.id);
			cv.put("send_statiu", 1);

			if (base.msg_type == 2) {
				cv.put("img_url", base.img_url);
			} else if (base.msg_type == 3) {
				cv.put("voice_url", base.voice_url);
			}

		} else {
			cv.put("send_statiu", 0);
		}
		chatDao.updateRecord(cv, id + "");

	}
	
	/**
	 * Only the first entry with the same non-empty local id is changed; an entity without a local
	 * id changes nothing, but the adapter is refreshed in every case.
	 */
	private void updateEntityStatus(HuanZheWenZhenEntity newE ,boolean succ){
		if(newE != null){
			for(HuanZheWenZhenEntity enti : messageList){
				if( newE._id != null && !"".equals(newE._id) && newE._id.equals(enti._id)){
					
					if(!succ){
						enti.sendStatus = 0;
					}else{
						enti.sendStatus = 1;
						
						if (newE.msg_type == 2) {
							enti.img_url = newE.img_url;
						} else if (newE.msg_type == 3) {
							enti.voice_url = newE.voice_url;
						}
					}
					break;
				}
			}
			chatAdapter.setItems(messageList);
		}
	}

	// 处理服务器返回的新消息，并回执已收到的消息id
	void handleNewMessages(Message msg) {
		JSONObject json = null;
		try {
			// A payload that is not a JSONObject is caught here, leaving json null and the message
			// ignored.
			json = (JSONObject) msg.obj;
		} catch (Exception e) {
		}
		if (json != null) {
			JSONArray dataArray = json.optJSONArray("array");
			if (dataArray != null) {
				int length = dataArray.length();
				if (length > 0) {
					try {
						List<HuanZheWenZhenEntity> newList = new ArrayList<HuanZheWenZhenEntity>();
						idList = "";
						for (int index = 0; index < length; index++) {
							HuanZheWenZhenEntity bean = new HuanZheWenZhenEntity(
									dataArray.optJSONObject(index), true);
							// Server ids are joined with commas and the last comma is cut off, so
							// ids 7 and 9 give "7,9" for the receipt request.
							idList = idList + bean.id + ",";
							newList.add(bean);
						}
						idList = idList.substring(0, idList.length() - 1);
						// The entity class also serves as the comparator that orders the batch
						// before it is merged.
						Collections.sort(newList, new HuanZheWenZhenEntity());
						addMessages(newList);
						try {
							String ids = idList;
							JSONObject receiveObj = new JSONObject();
							receiveObj.put("duid", MyGloble.getCurrentUserId());
							receiveObj.put("id_list", ids);
							// The receipt is posted on its own thread; its outcome comes back to
							// the handler as 3332 or 2221.
							new Thread(new SendTask(receiveObj,
									"https://app.dental-chat.example/app/kefu/receive_mes_list",
									handler, baseCtx, 3332, 2221)).start();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs even if parsing failed part way, so the list is redrawn with whatever
					// was merged.
					chatAdapter.setItems(messageList);
					scrollToBottomDelayed(100);
				}
			}
		}
	}

	// 处理消息发送结果
	void handleSendResult(Message msg, boolean succ) {
		JSONObject json = (JSONObject) msg.obj;
		if (json != null) {
			JSONObject entityObj = json.optJSONObject("obj");
			// The local id that sendMessage handed to SendTask comes back under SendTask.dataKey.
			String localId = json.optString(SendTask.dataKey);
			if (entityObj != null && succ) {
				HuanZheWenZhenEntity hzwzEntity = new HuanZheWenZhenEntity(entityObj, true);
				if (localId != null && !"".equals(localId)) {
					// Replaces the parsed entity's local id with the one sent, so
					// updateEntityStatus can find the list entry.
					hzwzEntity._id = localId;
				}
				updateEntityStatus(hzwzEntity, true);
				updateSendStatus(hzwzEntity, localId);
			} else {
				HuanZheWenZhenEntity hzwE = new HuanZheWenZhenEntity();
				hzwE._id = localId;
				updateEntityStatus(hzwE, false);
				updateSendStatus(null, localId);
			}
		}
	}

	// 超时后若消息仍未发送成功，标记为失败
	void checkSendTimeout(String msgId) {
		// A stored status other than 1 turns the list entry to failed; the stored row is left as
		// it is.
		if (chatDao != null && 1 != chatDao.getSendStatus(msgId)) {
			HuanZheWenZhenEntity newE = new HuanZheWenZhenEntity();
			newE._id = msgId;
			updateEntityStatus(newE, false);
		}
	}

	private void uploadImage(final String path, String id) {
		path.split("/");
		// Uploads with deleteAfterUpload set to true.
		uploadFile(path, true, id);

	}

	void addLocalMessage(String path, String id, boolean b) {
		HuanZheWenZhenEntity hzwzEntity = new HuanZheWenZhenEntity();
		hzwzEntity._id = id;
		hzwzEntity.sdate = DateTimeUtils.now();
		hzwzEntity.duid = userId;
		hzwzEntity.from = "DENTIST";
		hzwzEntity.isRead = true;
		hzwzEntity.muid = "yake";
		hzwzEntity.sendStatus = 2;
		// The flag picks an image entry (type 2) or a voice entry (type 3). The entry starts as
		// pending; the list is redrawn later, when the adapter is next given the list.
		if (b) {
			hzwzEntity.msg_type = 2;
			hzwzEntity.imagePath = path;
		} else {
			hzwzEntity.msg_type = 3;
			hzwzEntity.voicePath = path;
		}
		messageList.add(hzwzEntity);
		scrollToBottomDelayed(200);
	}

	/**
	 * The AppFlags values are stored as voice length and image size; onActivityResult zeroes the
	 * two image values before the image cases call this.
	 */
	void saveMessageToDb(String path, boolean isImage) {
		ContentValues cv = new ContentValues();
		cv.put("create_time", DateTimeUtils.now());
		cv.put("content", path);
		cv.put("_from", "DENTIST");
		cv.put("duid", userId);
		cv.put("voice_length", AppFlags.pageIndex);
		cv.put("image_hight", AppFlags.pageSize);
		cv.put("image_with", AppFlags.pageTotal);
		cv.put("muid", "yake");
		cv.put("is_read", 1);
		if (isImage) {
			cv.put("msg_type", 2);
			cv.put("image_path", path);
		} else {
			cv.put("msg_type", 3);
			cv.put("voice_path", path);
		}

		chatDao.insertRecord(cv, ChatDbConstants.tableName);
	}

	private void addMessages(List<HuanZheWenZhenEntity> newList) {

		for (HuanZheWenZhenEntity bean : newList) {

			boolean isMsNewM = true;

			// Walks the list from the newest entry back, and skips a bean whose server id is
			// already shown.
			int loopFrom = messageList.size() - 1;
			for (; loopFrom >= 0; loopFrom--) {

				HuanZheWenZhenEntity lHzwzE = messageList.get(loopFrom);
				String _id = lHzwzE.id;
				if (_id != null && _id.equals(bean.id)) {
					isMsNewM = false;
					break;
				}

			}

			if (isMsNewM) {
				messageList.add(bean);
			}
			// The row is inserted for every bean, whether or not it was already in the list.
			ContentValues cv = new ContentValues();
			cv.put("content", bean.content + "");
			cv.put("id", bean.id + "");
			cv.put("_from", bean.from);
			cv.put("fhead", bean.fhead);
			cv.put("duid", userId);
			cv.put("muid", "yake");
			cv.put("msg_type", bean.msg_type);
			cv.put("is_read", 1);
			cv.put("img_url", bean.img_url);
			cv.put("voice_url", bean.voice_url);
			cv.put("create_time", bean.sdate);

			cv.put("voice_length", bean.voice_length);

			chatDao.insertRecord(cv, ChatDbConstants.tableName);
		}
	}

	/**
	 * Receives every background result: send outcomes, new messages and the delayed checks posted
	 * in this class.
	 */
	final Handler handler = new YakeHelpHandler(this);

	/**
	 * Builds a body that holds only the current user id.
	 */
	static JSONObject buildDuidJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * Scrolling is posted with a delay so it runs after the list and panels have been laid out
	 * again.
	 */
	private void scrollToBottomDelayed(int delay) {
		handler.postDelayed(new YakeHelpScrollTask(this), delay);
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = inputEdit.getText().toString();
		if (text != null && text.length() > 0) {
			// The send button is shown only while the box holds text.
			sendButton.setVisibility(View.VISIBLE);
		} else {
			sendButton.setVisibility(View.GONE);
		}
		scrollToBottomDelayed(50);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void confRsult(Message wavMsg) {
	}

	boolean listReady;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setTitleMSG("在线小助手");
		setLeftDarw(R.drawable.return_icon);
		findViewById(R.id.actionbar_layRight).setVisibility(View.GONE);
		
		rootView = findViewById(R.id.root_view);

		// A launch from a notification sends a broadcast and remembers the source, so going back
		// later opens the main screen.
		if (getIntent().getBooleanExtra(IS_NOTIFIDIN, false)) {
			Intent intent = new Intent(
					"com.aldavex.myake.notifidnews_kf_ntf");
			sendBroadcast(intent);
			
			fromNotification = true;
		}

		// Copies the face map's keys into a list of their own.
		Set<String> faceKeySet = MyGloble.getInstance().getFaceMap().keySet();
		faceKeys = new ArrayList<String>();
		faceKeys.addAll(faceKeySet);

		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.chat_list);

		chatListView = pullListView.getRefreshableView();
		chatListView.setOnScrollListener(this);

		pullListView.setMode(Mode.PULL_FROM_START);
		pullListView.setOnRefreshListener(this);

		noDataLayout = (RelativeLayout) rootView
				.findViewById(R.id.nodata_layout);
		hideNodata(noDataLayout);

		messageList = new ArrayList<HuanZheWenZhenEntity>();

		// The adapter is attached before initViews and the face pager are set up; chatDao is made
		// before loadHistory, which queries it.
		chatAdapter = new PatientChatAdapter(this, messageList, 1);
		chatAdapter.setListener(this);
		pullListView.setAdapter(chatAdapter);
		pullListView.setOnTouchListener(this);

		initViews();
		initFacePager(rootView);

		chatDao = new MessageDao(baseCtx);

		// init list
		loadHistory(true);
		scrollToBottomDelayed(200);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		resumed = false;
		
		// Sound is turned off while this screen is in the background and on again in onResume.
		AppFlags.isSoundOn = false;
		
		if(inputMethodManager != null && inputEdit != null){
			inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		}
		
		
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityStats.record(this, 1101);
		
		AppFlags.isSoundOn = true;
		
		resumed = true;
		
		if(!threadStarted){
			threadStarted = true;
			// The polling runs on its own thread, started on the first resume only.
			new Thread(new PollNewMessagesTask(this)).start();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		
		if (pullListView != null && !refreshing) {

			refreshing = true;
			
			noMoreHistory = false;
			
			refreshing = false;
			
			// Older rows go to the top of the list; the count they add, for example 20, is passed
			// to ScrollToPositionTask so the view can keep its place.
			int addCount = loadHistory(false);
			
			handler.postDelayed(new ScrollToPositionTask(this, addCount), 300);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Image loading stops during a fling and comes back once scrolling stops, with a redraw to
		// fill the images skipped.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			chatAdapter.setLoadImages(true);
			chatAdapter.notifyDataSetChanged();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			chatAdapter.setLoadImages(true);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			chatAdapter.setLoadImages(false);
			break;
		default:
			break;
		}


	}

	private static final String IS_NOTIFIDIN = "isNotifition";

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {
		case R.id.chat_list:
			inputMethodManager.hideSoftInputFromWindow(
					inputEdit.getWindowToken(), 0);
			emojiButton.setBackgroundResource(R.drawable.f020);
			facePanel.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
			emojiShown = false;
			break;
		case R.id.et_sendmessage:

			focusInput();
			emojiButton.setBackgroundResource(R.drawable.f020);
			facePanel.setVisibility(View.GONE);
			if (morePanel.getVisibility() == View.VISIBLE) {
				morePanel.setVisibility(View.GONE);
			}
			emojiShown = false;
			scrollToBottomDelayed(300);

			break;
		default:
			break;
		}

		// Returning false lets the list and the text box still handle the touch as usual.
		return false;
	}

	private void focusInput() {
		inputEdit.requestFocus();
		// SHOW_FORCED shows the keyboard even without a direct user tap on the box.
		inputMethodManager.showSoftInput(inputEdit,
				InputMethodManager.SHOW_FORCED);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// reset dim
		AppFlags.pageSize = 0;
		AppFlags.pageTotal = 0;

		switch (requestCode) {
		case 19:
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					ContentResolver mResolver = getContentResolver();
					Cursor cursor = mResolver.query(uri, null, null, null, null);
					String imgPath = null;
					if (cursor != null) {
						try {
							// The file path comes from the _data column; a missing column, an
							// empty cursor or the text "null" gives the not-found toast.
							int dataIndex = cursor.getColumnIndex("_data");
							if (dataIndex >= 0 && cursor.moveToFirst()) {
								imgPath = cursor.getString(dataIndex);
							}
						} finally {
							cursor.close();
						}
					}
					if (imgPath != null && !imgPath.equals("null")) {
						try {
							
							String compressPath = SelectedImages.compressImage(imgPath);
							
							if (isNetworkAvailable()) {
								// 正确选取图片
								saveMessageToDb(imgPath, true);

								String id = chatDao.getLastMessageId(userId,
										"yake");
								uploadImage(compressPath, msgSeparator
										+ id);

								addLocalMessage(imgPath, id, true);

							} else {
								toastShort("无网络,请检查网络后重试", true);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						toastShort("找不到图片", true);
					}
				} else {
					toastShort("请选择图片", true);
				}
			}
			break;
		case 424:

			// Falls back to the path saved in preferences when the field has been emptied.
			if (photoPath == null || "".equals(photoPath)) {

				photoPath = PrefUtils.getString(baseCtx, "photo_chat_cam",
						"photo_chat_cam_key", "");

			}

			File photof = new File(photoPath);

			if (photof.exists()) {

				try {

					String compressPath = SelectedImages
							.compressImage(photoPath);
					
					if (isNetworkAvai(baseCtx)) {
						// 正确选取图片
						saveMessageToDb(photoPath, true);

						String id = chatDao.getLastMessageId(userId,
								"yake");
						uploadImage(compressPath, msgSeparator
								+ id);

						addLocalMessage(photoPath, id, true);

					} else {
						toastShort("无网络,请检查网络后重试", true);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			break;
		default:
			break;
		}

	}

	/**
	 * Undoes record mode: restores the toggle icon, hides the record button and shows and focuses
	 * the text box.
	 */
	private void showTextInput() {
		recordToggle.setBackgroundResource(R.drawable.f018);
		recordButton.setVisibility(View.GONE);
		inputEdit.setVisibility(View.VISIBLE);
		focusInput();
		
		recordMode = false;
	}


	@Override
	public void result(int type, String urlSet) {

		// A urlSet such as "url-dchat-42" splits into the URL and local id "42". A non-zero type
		// sends the URL as voice if it contains ".amr" and as an image otherwise; type 0 marks
		// entry and row as failed.
		if (urlSet.contains(msgSeparator)) {
			String[] pathId = urlSet.split(msgSeparator);
			String id = pathId[1];

			if (type != 0 && urlSet != null) {
				pendingPath = pathId[0];
				if (pathId[0].contains(".amr")) {
					sendMessage(3, id);
				} else {
					sendMessage(2, id);
				}
			} else {
				// 上传文件失败，更新数据库
				HuanZheWenZhenEntity hzwz = new HuanZheWenZhenEntity();
				hzwz._id = id;
				updateEntityStatus(hzwz , false);
				updateSendStatus(null, id);
				
			}

		}

	}

	/**
	 * Removes the entry from the list and its row, by local id, from the store.
	 */
	private void removeMessage(HuanZheWenZhenEntity entity){
		
		messageList.remove(entity);

		if(chatDao != null){
			chatDao.deleteMessage(entity._id);
		}
	}
	
	/**
	 * Removes the message from the list and store, then redraws the list.
	 */
	@Override
	public final void onResend(HuanZheWenZhenEntity hzwz) {
		
		removeMessage(hzwz);
		chatAdapter.setItems(messageList);
		
	}

	
	//重新发送消息，通过服务器，包括文件、文字
	@Override
	public final void onDelete(HuanZheWenZhenEntity msg) {
		
		// The old entry and row are removed, and the message is inserted again as a new row with
		// status 0, so it gets a new local id and moves to the end of the list.
		removeMessage(msg);
		
		msg.sendStatus = 2;
		
		ContentValues cv = new ContentValues();
		cv.put("content", msg.content);
		cv.put("duid", msg.duid);
		cv.put("_from", msg.from);
		cv.put("fhead", msg.fhead);
		cv.put("id", msg.id);
		cv.put("img_url", msg.img_url);
		cv.put("image_path", msg.imagePath);
		cv.put("voice_path", msg.voicePath);
		cv.put("msg_type", msg.msg_type);
		cv.put("voice_length", msg.voice_length);
		cv.put("image_hight", msg.image_hight);
		cv.put("image_with", msg.image_with);
		cv.put("send_statiu", 0);
		cv.put("is_read", msg.isRead ? 1 : 0);
		cv.put("muid", "yake");
		cv.put("voice_url", msg.voice_url);
		cv.put("create_time", msg.sdate);
		chatDao.insertRecord(cv, ChatDbConstants.tableName);
		
		msg._id = chatDao.getLastMessageId(userId, "yake");
		
		// Text goes out at once as type 5; an image is compressed and uploaded with deletion after
		// upload; any other type uploads the voice file and keeps it. Uploads finish through
		// result().
		if(msg.msg_type == 1){
			pendingText = msg.content;
			sendMessage(5, msg._id);
		}else if(msg.msg_type == 2){
			try {
				
				String compressPath = SelectedImages
						.compressImage(msg.imagePath);
				
				uploadFile(compressPath, true, msgSeparator + msg._id);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else{
			uploadFile(msg.voicePath, false, msgSeparator + msg._id);
		}
		
		messageList.add(msg);
		chatAdapter.setItems(messageList);
		
		scrollToBottomDelayed(100);
		
	}

	
	/**
	 * The id becomes the upload id that result() later splits. The upload runs asynchronously, and
	 * a StripSenderPrefixTask for the same id is posted 35 seconds later. A missing or empty path
	 * only shows a toast.
	 */
	final void uploadFile(final String path, 
			boolean deleteAfterUpload, final String id){
		
		ImageUploader2 uploader = new ImageUploader2();
		uploader.listener = this;
		uploader.deleteAfterUpload = deleteAfterUpload;
		
		File file = new File(path);
		
		if(path != null && !"".equals(path) && file.exists()){
			String userUploadUrl = MyGloble.getMobileBaseUrl(this) + "/upload_chat_js.php";
			uploader.uploadFileAsync(file, userUploadUrl, id);
			//超长超时判断
			handler.postDelayed(new StripSenderPrefixTask(this, id), 35000);
		}else{
			Toast.makeText(this, "文件不存在，请重试。", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}

}
