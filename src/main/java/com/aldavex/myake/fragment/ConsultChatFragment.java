/*
 * Runs the doctor-side chat screen with one patient, keeping the in-memory `messages` list, the
 * local MessageDao table and the PatientChatAdapter list view in step. Each outgoing text, picked
 * or camera image, recorded voice clip or chosen template is first inserted locally with
 * send_statiu 0 and shown with sendStatus 2, then sent from a background thread. Images and voice
 * are uploaded first; result() stores the returned URL in pendingUrl and then issues the message
 * request. handleSendResult, handleReceivedMessages and checkSendTimeout update list rows and
 * stored rows matched by local _id or server id. onAttach must run before onCreateView, which
 * builds the adapter, views, face panel and DAO before loading history; the chat UI is built only
 * when patientType is "wx".
 */
package com.aldavex.myake.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ChatActionListener;
import com.aldavex.myake.adapter.PatientChatAdapter;
import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.entity.YizhuBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.ui.ChooseYizhuAct;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.YakeHelpChatAct;
import com.aldavex.storage.ChatDbConstants;
import com.aldavex.storage.MessageDao;
import com.aldavex.utils.ActivityStats;
import com.aldavex.utils.DateTimeUtils;
import com.aldavex.utils.ImageUploader2;
import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.UploadResultListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public final class ConsultChatFragment extends BaseFragment implements
		AbsListView.OnScrollListener, TextWatcher, View.OnClickListener,
		AdapterView.OnItemClickListener, View.OnTouchListener, ChatActionListener,
		UploadResultListener , com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>{

	/**
	 * Built once at class load from the external storage path; initViews creates the folder and
	 * points RecordButton at a file inside it.
	 */
	public static String recordDir = Environment.getExternalStorageDirectory()
			.getPath() + "/ALDAVEX/record";
	public static String fileDir = Environment.getExternalStorageDirectory()
			.getPath() + "/ALDAVEX/file";
	/**
	 * templateId is set by the 6213 result and read by buildMessageJson for type 4;
	 * cameraPhotoPath is set when the camera starts, with a copy kept in prefs for
	 * sendCameraPhoto.
	 */
	private String templateId, cameraPhotoPath;
	private View rootView;
	private RelativeLayout noDataLayout;

	/**
	 * Created in onCreateView when null; checkSendTimeout and removeMessage check for null before
	 * using it.
	 */
	MessageDao chatDb;

	/**
	 * loadHistory sets noMoreData on an empty page and each pull-down clears it; isActive is false
	 * from onPause until onResume; onResume sets isLoading before starting the poll thread so it
	 * will not start a second one while the flag stays true.
	 */
	boolean noMoreData, isActive = true, isLoading = false;

	private Button emojiButton, morePlusButton;
	private Button sendButton;
	private ImageView pickImageButton;// 发照片
	private View voiceToggle;// 语音
	// 录音按钮
	private RecordButton recordButton;
	/**
	 * Tracks whether the emoji panel is open; each branch that hides facePanel also resets this to
	 * false.
	 */
	boolean facePanelShown = false;

	// 表情面板
	LinearLayout // 更多面板
	facePanel, morePanel;
	EditText inputEdit;// 编辑区域
	private ViewPager facePager;
	// 表情下标选择项
	int facePageIndex = 0;
	// 是否语音聊天模式
	private boolean voiceMode;

	PatientChatAdapter chatAdapter;
	PullToRefreshListView pullListView ;
	ListView listView;
	/**
	 * Rows in display order, oldest first; changes are handed to the adapter through setItems.
	 */
	List<HuanZheWenZhenEntity> messages;

	private InputMethodManager inputMethodManager;
	WindowManager.LayoutParams windowParams;

	/**
	 * Holds the uploaded file URL between result() and buildMessageJson, which puts it in img_url
	 * for type 2 or voice_url for type 3; the send button resets it to empty before text goes out.
	 */
	private String pendingUrl = "";// 等待返回的文件下载链接
	boolean isRefreshing = false;
	// 当前用户的uid
	String userId = "";
	List<String> faceKeys;
	HomeHuanZheActivity hostActivity;
	/**
	 * Shared by delayed UI tasks and by SendTask threads; ChatHandler receives this fragment.
	 */
	final Handler handler = new ChatHandler(this);
	/**
	 * Rebuilt for each received batch as the comma-separated list of server ids to acknowledge.
	 */
	String idList = "";

	/**
	 * 加载本地的聊天记录
	 * 
	 * @param newEntry
	 */
	private int loadHistory(boolean newEntry) {
		// The offset is the number of rows already in the adapter, so each call asks for the next
		// older page; with 20 rows shown, the query starts at 20.
		final List<HuanZheWenZhenEntity> list = chatDb.getMessages(userId,
				hostActivity.patientUid, chatAdapter.getCount());
		if (list != null && list.size() > 0) {
			// A first load appends the page in reverse. A pull-down load reverses it too and puts
			// it in front of the existing rows.
			if (newEntry) {
				// 倒序
				for (int i = list.size() - 1; i >= 0; i--) {
					messages.add(list.get(i));
				}
			} else {
				Collections.reverse(list);
				messages.addAll(0, list);
			}
			// onCreateView creates the adapter before the first load, so in practice the setItems
			// branch runs.
			if (chatAdapter == null)
				chatAdapter = new PatientChatAdapter(this.hostActivity,
						messages, 2);
			else
				chatAdapter.setItems(messages);
		} else {// 如果没有更多数据
			// A null or empty page stops further paging until the next pull-down, which clears the
			// flag.
			noMoreData = true;
		}

		// onPullDownToRefresh passes this count to ScrollAndNotifyTask.
		return list == null ? 0 : list.size();
	}

	private void scrollToBottomDelayed(int delay) {
		handler.postDelayed(new ScrollToBottomTask(this), delay);
	}

	/**
	 * 发送文本消息
	 * 
	 * @param msgType
	 * @param content
	 */
	private void sendText(int msgType, String content) {
		// 内容为空或没有网络
		if (!(content.length() > 0 && hostActivity.isNetworkAvailable())) {
			// The network check comes first, so with no network the second toast shows even for
			// empty text; with a network only empty text reaches the first toast.
			if (hostActivity.isNetworkAvailable()) {
				toastShort("\u53d1\u9001\u7684\u6d88\u606f\u4e0d\u80fd\u4e3a\u7a7a", true);
			} else {
				toastShort("\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\u5662...", true);
			}
			return;
		}
		String lastMessageId;
		// 有网络

		if (msgType == 4) {
			// The stored and displayed text gets a prefix line and a newline, but the network
			// request sends the raw template content; onDelete strips everything up to the last
			// newline before resending.
			String content_show = "[\u533b\u5631]:\n" + content;
			saveTextMessage(content_show, msgType);
			// The id is read right after insertRecord, so the insert must come first; this id
			// links the list row, the send task and the timeout check.
			lastMessageId = chatDb.getLastMessageId(userId,
					hostActivity.patientUid);
			addLocalTextMessage(lastMessageId, msgType, content_show);
		} else {
			saveTextMessage(content, msgType);
			lastMessageId = chatDb.getLastMessageId(userId,
					hostActivity.patientUid);
			addLocalTextMessage(lastMessageId, msgType, content);
		}
		// 网络访问
		sendMessageRequest(msgType, lastMessageId, content);

		// 清空发送文本输入框
		inputEdit.setText("");
		// Hiding the button here matches afterTextChanged, which also hides it when the text is
		// empty.
		sendButton.setVisibility(View.GONE);
	}

	private void sendMessageRequest(int msgType, String messageId, String content) {
		// handleSendResult later finds the local row by the value stored under SendTask.dataKey in
		// the reply.
		new Thread(new SendTask(buildMessageJson(msgType, content),
				"https://api.chat.example/wx/app_msg.php", handler, hostActivity,
				80, 81, messageId)).start();
		// 延迟检查是否发送成功
		handler.postDelayed(new ShowMessageTask(this, messageId), 20000);
	}

	private void initFacePanel(View rootView) // 初始化表情
	{
		List<View> lv = new ArrayList<View>();
		// Builds six emoji pages, each a 7-column grid whose FaceAdapter gets the page index i.
		for (int i = 0; i < 6; ++i) {
			GridView gridView = new GridView(baseAct);

			gridView.setNumColumns(7);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去掉点击时的背景
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setCacheColorHint(0);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			gridView.setGravity(Gravity.CENTER);
			FaceAdapter faceAdapter = new FaceAdapter(baseAct, i);
			gridView.setAdapter(faceAdapter);
			// Each grid gets its own touch and item-click listeners, both bound to this fragment.
			gridView.setOnTouchListener(new TouchMoveConsumer(this));
			gridView.setOnItemClickListener(new EmojiItemClickListener(this));
			lv.add(gridView);
		}

		FacePageAdeapter mViewPager = new FacePageAdeapter(lv);
		facePager.setAdapter(mViewPager);
		// facePageIndex starts at 0, so the panel opens on the first page.
		facePager.setCurrentItem(facePageIndex);
		CirclePageIndicator mIndicator = (CirclePageIndicator) rootView
				.findViewById(R.id.indicator);
		mIndicator.setViewPager(facePager);
		mViewPager.notifyDataSetChanged();
		// The panel starts hidden until the emoji button opens it.
		facePanel.setVisibility(View.GONE);
		// The listener goes on the indicator because CirclePageIndicator.setViewPager makes the
		// indicator the pager's page listener and passes page events on.
		mIndicator.setOnPageChangeListener(new EmojiPageChangeListener(this));
	}

	/**
	 * On success, marks the stored row with the server id, status 1 and the remote image or voice
	 * URL; on failure (msg null), sets status 0 only. The row is found by its local id, and a null
	 * id becomes the string "null".
	 */
	private void saveSentMessage(HuanZheWenZhenEntity msg, String id) {
		ContentValues values = new ContentValues();
		if (msg != null) {
			values.put("id", msg.id);
			values.put("send_statiu", 1);
			if (msg.msg_type == 2) {
				values.put("img_url", msg.img_url);
			} else if (msg.msg_type == 3) {
				values.put("voice_url", msg.voice_url);
			}
		} else {
			values.put("send_statiu", 0);
		}

		chatDb.updateRecord(values, id + "");
	}

	/**
	 * Uses 2 for rows not yet resolved, 1 for sent and 0 for failed; only the first row with the
	 * same non-empty _id is changed, and a null or empty _id matches nothing, though setItems
	 * still runs.
	 */
	private void updateSendStatus(HuanZheWenZhenEntity msg, boolean success) {
		if (msg == null) {
			return;
		}
		for (HuanZheWenZhenEntity wzEntity : messages) {
			if (msg._id == null || "".equals(msg._id)
					|| !msg._id.equals(wzEntity._id)) {
				continue;
			} else {
				if (success) {
					wzEntity.sendStatus = 1;
					if (msg.msg_type == 2) {
						wzEntity.img_url = msg.img_url;
					} else if (msg.msg_type == 3) {
						wzEntity.voice_url = msg.voice_url;
					}
				} else {
					wzEntity.sendStatus = 0;
				}
				break;
			}
		}
		chatAdapter.setItems(messages);
	}

	// 处理拉取到的新消息，保存并回执已接收的消息id
	void handleReceivedMessages(Message message) {
		JSONObject json = null;
		try {
			// If obj is not a JSONObject, the cast throws, json stays null and the message is
			// ignored.
			json = (JSONObject) message.obj;
		} catch (Exception e) {
			// 不是JSONObject时忽略
		}
		if (json != null) {
			JSONArray array = json.optJSONArray("array");
			if (array != null) {
				int length = array.length();
				if (length > 0) {
					try {
						List<HuanZheWenZhenEntity> list = new ArrayList<HuanZheWenZhenEntity>();
						// With ids 5 and 7 the loop builds "5,7," and the substring drops the
						// final comma to give "5,7"; length > 0 ensures at least one comma to
						// remove.
						idList = "";
						for (int i = 0; i < length; i++) {
							HuanZheWenZhenEntity entity = new HuanZheWenZhenEntity(
									array.optJSONObject(i), true);
							idList = idList + entity.id + ",";
							list.add(entity);
						}
						idList = idList.substring(0, idList.length() - 1);
						// A fresh HuanZheWenZhenEntity serves as the Comparator, so that class
						// defines the order of the batch.
						Collections.sort(list, new HuanZheWenZhenEntity());
						// New rows are saved and appended before the receipt is sent for their
						// ids.
						saveMessages(list);
						try {
							JSONObject params = new JSONObject();
							params.put("duid", MyGloble.getCurrentUserId());
							params.put("id_list", idList);
							params.put("muid", hostActivity.patientUid);
							// Sends duid, id_list and muid on a new thread to acknowledge the
							// batch.
							new Thread(new SendTask(params,
									"https://api.chat.example/app/chat/receive_mes_list",
									handler, hostActivity, 3332, 2221)).start();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs even when parsing above threw, so rows added before the failure still
					// appear.
					chatAdapter.setItems(messages);
					scrollToBottomDelayed(100);
				}
			}
		}
	}

	// 处理发送结果
	void handleSendResult(Message message, boolean success) {
		// Unlike handleReceivedMessages, this cast has no guard.
		JSONObject json = (JSONObject) message.obj;
		if (json != null) {
			JSONObject object = json.optJSONObject("obj");
			String localId = json.optString(SendTask.dataKey);
			if (object != null && success) {
				HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity(object, true);
				// Gives the server entity the local _id so updateSendStatus and saveSentMessage
				// can find the row created at send time.
				if (localId != null && !"".equals(localId)) {
					msg._id = localId;
				}
				updateSendStatus(msg, true);
				saveSentMessage(msg, localId);
			} else {
				HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity();
				msg._id = localId;
				updateSendStatus(msg, false);
				saveSentMessage(null, localId);
			}
		}
	}

	// 超时后仍未发送成功则标记为失败
	void checkSendTimeout(String id) {
		// Only the in-memory row is marked failed here; the stored status is left as is.
		if (chatDb != null && chatDb.getSendStatus(id) != 1) {
			HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity();
			msg._id = id;
			updateSendStatus(msg, false);
		}
	}

	/**
	 * New outgoing text starts with send_statiu 0 and is_read 1, tagged from DENTIST for this
	 * doctor and patient.
	 */
	private void saveTextMessage(String message, int msgType) {
		ContentValues values = new ContentValues();
		values.put("content", message);
		values.put("send_statiu", 0);
		values.put("_from", "DENTIST");
		values.put("duid", userId);
		values.put("muid", hostActivity.patientUid);
		values.put("create_time", DateTimeUtils.now());
		values.put("msg_type", msgType);
		values.put("is_read", 1);
		chatDb.insertRecord(values, ChatDbConstants.tableName);
	}

	/**
	 * 加载文本消息到列表
	 * 
	 * @param id
	 * @param msg_type
	 * @param content
	 */
	private void addLocalTextMessage(String id, int msg_type, String content) {
		// sendStatus 2 marks the row as waiting for a result; _id is the local row id so later
		// results can find it.
		HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity();
		msg.content = content;
		msg.duid = userId;
		msg.muid = hostActivity.patientUid;
		msg.from = "DENTIST";
		msg.isRead = true;
		msg.sdate = DateTimeUtils.now();
		msg.sendStatus = 2;
		msg.msg_type = msg_type;
		msg._id = id;
		messages.add(msg);
		chatAdapter.setItems(messages);
		this.scrollToBottomDelayed(100);
	}

	/**
	 * 发送图片请求
	 * 
	 * @param filePath
	 * @param id
	 */
	private void sendImageFile(String filePath, String id) {
		filePath.split("/");
		// 文件上传
		uploadFile(filePath, true, id);
	}

	// 添加聊天记录到列表
	void addLocalMediaMessage(String path, String id, boolean isImage) {
		// The row carries the local file path, not a URL, and stays at status 2 until the upload
		// and send resolve; unlike addLocalTextMessage it does not call setItems.
		HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity();
		msg._id = id;
		msg.sdate = DateTimeUtils.now();
		msg.duid = userId;
		msg.from = "DENTIST";
		msg.isRead = true;
		msg.muid = hostActivity.patientUid;
		msg.sendStatus = 2;
		if (isImage) {
			msg.msg_type = 2;
			msg.imagePath = path;
		} else {
			msg.msg_type = 3;
			msg.voicePath = path;
		}
		messages.add(msg);
		this.scrollToBottomDelayed(100);
	}

	// 插入数据到手机
	void saveMediaMessage(String path, boolean isImage) {
		ContentValues values = new ContentValues();
		values.put("create_time", DateTimeUtils.now());
		values.put("content", path);
		values.put("_from", "DENTIST");
		values.put("duid", userId);
		// Length and size fields come from AppFlags; for images onActivityResult has already set
		// pageSize and pageTotal to 0.
		values.put("voice_length", AppFlags.pageIndex);
		values.put("image_hight", AppFlags.pageSize);
		values.put("image_with", AppFlags.pageTotal);
		values.put("muid", hostActivity.patientUid);
		values.put("is_read", 1);
		if (isImage) {
			values.put("msg_type", 2);
			values.put("image_path", path);
			values.put("send_statiu", 0);
		} else {
			values.put("msg_type", 3);
			values.put("voice_path", path);
			values.put("send_statiu", 0);
		}
		chatDb.insertRecord(values, ChatDbConstants.tableName);
	}

	private void saveMessages(List<HuanZheWenZhenEntity> newMessages) {
		// Appends to the list only if no existing row has the same server id, scanning from the
		// end and stopping at the first match; every message is inserted into the table whether or
		// not it was a duplicate.
		for (HuanZheWenZhenEntity newMsg : newMessages) {
			boolean isNewMsg = true;
			for (int i = messages.size() - 1; i >= 0; i--) {
				String id = messages.get(i).id;
				if (id != null && id.equals(newMsg.id)) {
					isNewMsg = false;
					break;
				}
			}
			if (isNewMsg) {
				messages.add(newMsg);
			}
			ContentValues values = new ContentValues();
			// Appending "" turns a null content or id into the string "null".
			values.put("content", newMsg.content + "");
			values.put("id", newMsg.id + "");
			values.put("_from", newMsg.from);
			values.put("fhead", newMsg.fhead);
			values.put("duid", userId);
			values.put("muid", hostActivity.patientUid);
			values.put("msg_type", newMsg.msg_type);
			values.put("is_read", 1);
			values.put("img_url", newMsg.img_url);
			values.put("voice_url", newMsg.voice_url);
			values.put("create_time", newMsg.sdate);
			values.put("voice_length", newMsg.voice_length);
			chatDb.insertRecord(values, ChatDbConstants.tableName);
		}
	}

	/**
	 * Builds the send payload by type: 1 text, 2 image URL, 3 voice URL, 4 template text plus
	 * templateId. Any other type gets only sender, receiver and type, and a JSON error leaves the
	 * fields put so far.
	 */
	private JSONObject buildMessageJson(int msgType, String content) {
		JSONObject json = new JSONObject();
		try {
			json.put("uid_from", MyGloble.getCurrentUserId());
			json.put("uid_to", hostActivity.patientUid);
			json.put("msg_type", msgType);

			if (msgType == 1) {// 文字内容
				json.put("content", content);
				json.put("img_url", "");
				json.put("voice_url", "");
			} else if (msgType == 2) {// 图片地址
				json.put("img_height", AppFlags.pageSize);
				json.put("img_width", AppFlags.pageTotal);
				json.put("content", "");
				json.put("img_url", pendingUrl);
				json.put("voice_url", "");
			} else if (msgType == 3) {// 语音地址
				json.put("content", "");
				json.put("img_url", "");

				json.put("voice_url", pendingUrl);
				json.put("voice_time", AppFlags.pageIndex);
			} else if (msgType == 4) {// 医嘱
				json.put("content", content);
				json.put("img_url", "");
				json.put("voice_url", "");
				json.put("template_id", templateId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	private void initViews() {
		// Caches the IME service and window attributes, wires the input-bar buttons to onClick,
		// and sets up the record button.
		inputMethodManager = (InputMethodManager) this.hostActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		windowParams = hostActivity.getWindow().getAttributes();

		morePlusButton = (Button) rootView.findViewById(R.id.plus_button);
		morePlusButton.setOnClickListener(this);

		rootView.findViewById(R.id.choose_photo_button_cache).setOnClickListener(this);
		rootView.findViewById(R.id.choose_yizhu_button).setOnClickListener(this);
		morePanel = (LinearLayout) rootView.findViewById(R.id.more_panel);
		// 初始化表情面板
		facePanel = (LinearLayout) rootView
				.findViewById(R.id.layout_face_container);
		facePager = (ViewPager) rootView.findViewById(R.id.vp_contains);

		// 选择照片
		pickImageButton = (ImageView) rootView.findViewById(R.id.pick_image);
		pickImageButton.setOnClickListener(this);

		voiceToggle = rootView.findViewById(R.id.choose_voice_button);
		voiceToggle.setOnClickListener(this);

		recordButton = (RecordButton) rootView.findViewById(R.id.record_button);

		sendButton = (Button) rootView.findViewById(R.id.send_button);
		emojiButton = (Button) rootView.findViewById(R.id.emoji_button);

		inputEdit = (EditText) rootView.findViewById(R.id.input_edit);
		inputEdit.setOnTouchListener(this);
		inputEdit.setOnKeyListener(new ChatKeyListener(this));
		inputEdit.addTextChangedListener(this);
		emojiButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// The save path is worked out once here from the current time in milliseconds.
		new File(recordDir).mkdirs();
		String saveDir = recordDir + "/" + System.currentTimeMillis() + ".amr";
		recordButton.setSavePath(saveDir);
		try {
			// 设置按钮录音完成后监听事件
			recordButton
					.setOnFinishedRecordListener(new VoiceRecordListener(this));// 这里可能抛异常
		} catch (Exception e) {
			Toast.makeText(baseAct, "\u6ca1\u6709\u5185\u5b58\u5361,\u8bf7\u5b89\u88c5\u5185\u5b58\u5361\uff01", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResend(HuanZheWenZhenEntity msg) {
		// Drops the row from the list and from the table without sending anything.
		removeMessage(msg);
		chatAdapter.setItems(messages);
	}

	private void removeMessage(HuanZheWenZhenEntity msg) {
		// Removes by equals on the entity; the table row goes by its local _id.
		messages.remove(msg);
		if (chatDb != null) {
			chatDb.deleteMessage(msg._id);
		}
	}

	private void focusInput() {
		inputEdit.requestFocus();
		inputMethodManager.showSoftInput(inputEdit, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void showTextInput() {
		voiceToggle.setBackgroundResource(R.drawable.plus_voice_chat);
		recordButton.setVisibility(View.GONE);
		inputEdit.setVisibility(View.VISIBLE);
		focusInput();
		voiceMode = false;
	}

	@Override
	public void onDelete(HuanZheWenZhenEntity msg) {
		// Removes the row, then stores a fresh copy with send_statiu 0 and in-memory status 2,
		// giving it a new local id, and sends it again by type; the copy goes to the end of the
		// list.
		removeMessage(msg);
		msg.sendStatus = 2;
		ContentValues values = new ContentValues();
		values.put("content", msg.content);
		values.put("duid", msg.duid);
		values.put("_from", msg.from);
		values.put("fhead", msg.fhead);
		values.put("img_url", msg.img_url);
		values.put("image_path", msg.imagePath);
		values.put("voice_path", msg.voicePath);
		values.put("msg_type", msg.msg_type);
		values.put("voice_length", msg.voice_length);
		values.put("image_hight", msg.image_hight);
		values.put("image_with", msg.image_with);
		values.put("send_statiu", 0);
		values.put("is_read", msg.isRead ? 1 : 0);
		values.put("muid", hostActivity.patientUid);
		values.put("voice_url", msg.voice_url);
		values.put("create_time", msg.sdate);
		chatDb.insertRecord(values, ChatDbConstants.tableName);
		// The new local id replaces the old one so results for the retry match this row.
		msg._id = chatDb.getLastMessageId(userId, hostActivity.patientUid);

		if (msg.msg_type == 1) {
			sendMessageRequest(msg.msg_type, msg._id, msg.content);
		} else if (msg.msg_type == 2) {
			String srcPath;
			try {
				srcPath = SelectedImages.compressImage(msg.imagePath);
				// The tag is msgSeparator plus the local id; result() splits the uploader's
				// returned path on the separator and reads index 1 as that id.
				uploadFile(srcPath, true, YakeHelpChatAct.msgSeparator + msg._id);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (msg.msg_type == 3) {
			uploadFile(msg.voicePath, false, YakeHelpChatAct.msgSeparator + msg._id);
		} else if (msg.msg_type == 4) {
			// For "[prefix]:\nTake twice daily" this sends "Take twice daily"; with no newline,
			// lastIndexOf is -1 and the whole text is sent.
			int i = msg.content.lastIndexOf("\n");// 去掉显示字符
			String content = msg.content.substring(i + 1);
			sendMessageRequest(msg.msg_type, msg._id, content);
		}
		messages.add(msg);
		chatAdapter.setItems(messages);
		this.scrollToBottomDelayed(100);
	}

	/**
	 * 上传文件，超时后检查是否发送成功
	 * 
	 * @param path
	 * @param isImage
	 * @param tag
	 */
	final void uploadFile(String path, boolean isImage, String tag) {
		// deleteAfterUpload is set only for images, so the compressed copy can be removed while
		// voice files stay.
		ImageUploader2 uploader = new ImageUploader2();
		uploader.listener = this;
		uploader.deleteAfterUpload = isImage;
		File file = new File(path);
		if (path != null && !"".equals(path) && file.exists()) {
			uploader.uploadFileAsync(file, MyGloble.getMobileBaseUrl(baseAct) + "/upload_chat_js.php", tag);
			if (handler != null) {
				// After 35 s StripPrefixMessageTask handles an upload that has not finished.
				handler.postDelayed(new StripPrefixMessageTask(this, tag), 35000L);
			}
		} else {
			Toast.makeText(hostActivity, "\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u8bd5\u3002", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 该方法处理布局中的部分控件
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Handles the input-bar buttons; the three activity launches use request codes 19, 424 and
		// 6213, which onActivityResult matches.
		switch (v.getId()) {
			case R.id.pick_image :
				Intent intent;
				// Below API 19 the generic content picker is used; from 19 on, the MediaStore
				// image picker is used.
				if (Build.VERSION.SDK_INT < 19) { // api < 19
					intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("image/*");
				} else {// api >= 19
					intent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				}
				this.startActivityForResult(intent, 19);
				break;
			case R.id.send_button :
				pendingUrl = "";
				sendText(1, inputEdit.getText().toString());
				break;
			case R.id.choose_voice_button :
				// Switches between text and voice input; going to voice also closes both panels
				// and the keyboard.
				if (voiceMode) {
					showTextInput();
				} else {
					if (morePanel.getVisibility() == View.VISIBLE
							|| facePanel.getVisibility() == View.VISIBLE) {
						morePanel.setVisibility(View.GONE);
						facePanel.setVisibility(View.GONE);
						emojiButton
								.setBackgroundResource(R.drawable.aio_emoji_selector);
						facePanelShown = false;
					}
					voiceToggle.setBackgroundResource(R.drawable.aio_system_input_selector);
					recordButton.setVisibility(View.VISIBLE);
					inputEdit.setVisibility(View.GONE);
					inputMethodManager.hideSoftInputFromWindow(
							inputEdit.getWindowToken(), 0); // 隐藏软键盘
					voiceMode = true;
				}
				this.scrollToBottomDelayed(300);
				break;
			case R.id.emoji_button :
				if (voiceMode) {
					showTextInput();
				}
				// 切换表情和系统键盘
				if (!facePanelShown) {
					// The UI thread is blocked for 80 ms between hiding the keyboard and showing
					// the face panel.
					inputMethodManager.hideSoftInputFromWindow(
							inputEdit.getWindowToken(), 0); // 隐藏软键盘
					try {
						Thread.sleep(80);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					facePanel.setVisibility(View.VISIBLE);
					emojiButton
							.setBackgroundResource(R.drawable.aio_system_input_selector);

					// 如果“更多”面板显示，则隐藏
					if (morePanel.getVisibility() == View.VISIBLE) {
						morePanel.setVisibility(View.GONE);
					}
					facePanelShown = true;
					this.scrollToBottomDelayed(100);
				} else {
					facePanel.setVisibility(View.GONE);
					focusInput();
					emojiButton
							.setBackgroundResource(R.drawable.aio_emoji_selector);
					// 如果“更多”面板显示，则隐藏
					if (morePanel.getVisibility() == View.VISIBLE) {
						morePanel.setVisibility(View.GONE);
					}
					facePanelShown = false;
					this.scrollToBottomDelayed(300);
				}
				break;
			case R.id.plus_button :
				if (voiceMode) {
					showTextInput();
				}
				inputMethodManager.hideSoftInputFromWindow(
						inputEdit.getWindowToken(), 0); // 隐藏软键盘
				emojiButton.setBackgroundResource(R.drawable.aio_emoji_selector);
				facePanel.setVisibility(View.GONE);
				facePanelShown = false;

				// Toggles the more panel, which is closed each time the emoji panel is opened.
				if (morePanel.getVisibility() == View.GONE) {
					morePanel.setVisibility(View.VISIBLE);
				} else {
					morePanel.setVisibility(View.GONE);
				}
				this.scrollToBottomDelayed(100);
				break;
			case R.id.choose_photo_button_cache://照相
				String SDState = Environment.getExternalStorageState();
				if (SDState.equals(Environment.MEDIA_MOUNTED)) {
					Intent intentPicture = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File out;
					try {
						// The path is kept in prefs as well as the field, so sendCameraPhoto can
						// find it after the fragment is recreated and the field is lost.
						out = PhotoUtils.createImageFile();
						PrefUtils.put(hostActivity, "photo_chat_cam", "photo_chat_cam_key", out.getAbsolutePath());
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}
					intentPicture
							.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
					startActivityForResult(intentPicture, 424);

					cameraPhotoPath = out.getAbsolutePath();

				} else {
					this.toastShort("\u65e0\u6cd5\u4fdd\u5b58\u7167\u7247\uff0c\u8bf7\u68c0\u67e5SD\u5361\u662f\u5426\u6302\u8f7d", true);
				}
				break;
			case R.id.choose_yizhu_button://医嘱
				// 跳转选择医嘱界面 ，完成后跳转到这里，处理逻辑
				Intent intent_cache = new Intent(hostActivity,
						ChooseYizhuAct.class);
				startActivityForResult(intent_cache, 6213);
				if (morePanel.getVisibility() == View.VISIBLE
						|| facePanel.getVisibility() == View.VISIBLE) {
					morePanel.setVisibility(View.GONE);
					facePanel.setVisibility(View.GONE);
				}
				break;
			default :
				break;
		}
	}

	private void sendCameraPhoto() {
		// Falls back to the path saved in prefs when the field is empty.
		if (cameraPhotoPath == null || cameraPhotoPath == "") {
			cameraPhotoPath = PrefUtils.getString(hostActivity, "photo_chat_cam", "photo_chat_cam_key", "");
		}
		if (new File(cameraPhotoPath).exists()) {
			String srcPath;
			try {
				// The compressed copy is uploaded while the original path is stored and shown.
				srcPath = SelectedImages.compressImage(cameraPhotoPath);

				if (hostActivity.isNetworkAvailable()) {
					this.saveMediaMessage(cameraPhotoPath, true);
					// The local id is read right after saveMediaMessage inserts the row, so the
					// insert must come first.
					String id = chatDb.getLastMessageId(userId, hostActivity.patientUid);
					sendImageFile(srcPath, YakeHelpChatAct.msgSeparator + id);

					addLocalMediaMessage(cameraPhotoPath, id, true);
				} else {
					this.toastShort("\u65e0\u7f51\u7edc,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	// 当前医生与患者的uid参数
	final JSONObject buildUserParams() {
		// Builds a JSON object with the doctor uid and patient uid; errors are printed and the
		// object is returned as built so far.
		JSONObject json = new JSONObject();
		try {
			json.put("duid", MyGloble.getCurrentUserId());
			json.put("muid", this.hostActivity.patientUid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Records the request code in AppFlags.mode for onCreateView and zeroes the image size
		// fields later read by saveMediaMessage and buildMessageJson.
		AppFlags.mode = requestCode;
		AppFlags.pageSize = 0;
		AppFlags.pageTotal = 0;
		switch (requestCode) {
			case 19 :// 选择图片返回
				if (data != null) {
					Uri originalUri = data.getData();
					if (originalUri != null) {
						Cursor cursor = hostActivity.getContentResolver()
								.query(originalUri, null, null, null, null);
						String path = null;
						if (cursor != null) {
							if (cursor.moveToFirst()) {
								// A column index of -1 leaves path null, which the check below
								// turns into a toast.
								int col = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
								if (col >= 0) {
									path = cursor.getString(col);
								}
							}
							cursor.close();
						}

						// The literal "null" is treated the same as a missing path.
						if (path == null || path.equals("null")) {// 找不到不再执行
							this.toastShort("\u627e\u4e0d\u5230\u56fe\u7247", true);
							break;
						}

						String srcPath;
						try {
							srcPath = SelectedImages.compressImage(path);
							if (hostActivity.isNetworkAvailable()) {
								saveMediaMessage(path, true);
								String id = chatDb.getLastMessageId(userId, hostActivity.patientUid);
								sendImageFile(srcPath, YakeHelpChatAct.msgSeparator + id);

								addLocalMediaMessage(path, id, true);
							} else {
								this.toastShort("\u65e0\u7f51\u7edc,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;
			case 424 :// 拍照
				// When isDebug is true the photo is not sent here; onCreateView sends it when
				// isDebug is true and mode is 424.
				if (!AppFlags.isDebug)
					sendCameraPhoto();
				break;
			case 6213 :// 选择医嘱返回
				if (data != null
						&& data.getSerializableExtra("act_back") instanceof YizhuBean) {
					YizhuBean yz_old = (YizhuBean) data
							.getSerializableExtra("act_back");
					templateId = yz_old.id;
					String content_new = yz_old.content.trim();
					// The content is trimmed, so blank template text reaches sendText's
					// empty-message toast.
					sendText(4, content_new);
				}
				break;

			default :
				break;
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeHuanZheActivity or the cast throws; userId is read here, before
		// any view is built.
		this.hostActivity = (HomeHuanZheActivity) activity;
		userId = MyGloble.getCurrentUserId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {// 从保存的状态恢复
			// A saved state means the fragment was recreated; isDebug tells onActivityResult and
			// onCreateView to handle a pending camera result there.
			PrefUtils.put(hostActivity, "isWenZhenRec", "isWenZhenRec_key", true);
			AppFlags.isDebug = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_chat, null);
		// "app" patients get a placeholder, "wx" patients get the chat, and any other type returns
		// no view.
		if ("app".equals(hostActivity.patientType)) {
			rootView.findViewById(R.id.wx_nodata).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.app_chat).setVisibility(View.GONE);
		} else if ("wx".equals(hostActivity.patientType)) {
			// faceKeys is copied in the key set's iteration order.
			final Set<String> faceKeySet = MyGloble.getInstance().getFaceMap().keySet();
			faceKeys = new ArrayList<String>();
			faceKeys.addAll(faceKeySet);

			View view = rootView;
			pullListView = (PullToRefreshListView) view.findViewById(R.id.chat_list);
			listView = pullListView.getRefreshableView();
			listView.setOnScrollListener(this);
			// Only pull-from-start is enabled, so paging goes only toward older history.
			pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullListView.setOnRefreshListener(this);
			noDataLayout = (RelativeLayout) view.findViewById(R.id.nodata);
			hideNodata(noDataLayout);

			// The list and adapter survive view recreation because they are created only when
			// null.
			if (messages == null) {
				messages = new ArrayList<HuanZheWenZhenEntity>();

			}

			if (this.chatAdapter == null) {
				chatAdapter = new PatientChatAdapter(this.baseAct, messages, 2);
			}
			this.chatAdapter.setListener(this);

			listView.setAdapter(this.chatAdapter);

			pullListView.setOnTouchListener(this);

			initViews();
			initFacePanel(rootView);

			if (chatDb == null) {
				chatDb = new MessageDao(this.getActivity());
			}
			// The first page is appended in reverse order before any new messages arrive.
			this.loadHistory(true);

			// 页面重建后处理拍照结果
			if (AppFlags.isDebug && AppFlags.mode == 424) {
				sendCameraPhoto();
				// isDebug is cleared after sendCameraPhoto so the photo is sent once.
				AppFlags.isDebug = false;// 注意先后位置
				AppFlags.mode = 0;

			}

			// Scrolls to the newest row after the list has had time to lay out.
			this.scrollToBottomDelayed(200);
		} else {
			return null;
		}

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPause() {
		super.onPause();
		this.isActive = false;
		// AppFlags.isSoundOn is false while paused and true again in onResume.
		AppFlags.isSoundOn = false;
		if (inputMethodManager != null && inputEdit != null) {
			inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); // 隐藏软键盘
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityStats.record(hostActivity, 1102);
		AppFlags.isSoundOn = true;
		if ("wx".equals(hostActivity.patientType)) {
			this.isActive = true;
			// The poll thread is started only for "wx" patients and only when no earlier poll is
			// flagged as running.
			if (!this.isLoading) {
				this.isLoading = true;
				new Thread(new PollNewMessagesTask(this)).start();
			}
		}
	}

	// 下拉加载更早的聊天记录
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clears noMoreData so loadHistory tries another page each time.
		if (pullListView != null && !isRefreshing) {
			isRefreshing = true;
			noMoreData = false;
			isRefreshing = false;

			int count = this.loadHistory(false);
			// The number of rows added is passed on so the list can keep its place after the
			// prepend.
			handler.postDelayed(new ScrollAndNotifyTask(this, count), 300);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * 根据listview的状态变换设置为异步加载或者不加载
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// Images load when idle or touch-scrolling and are held back during a fling; idle also
			// redraws rows.
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE :
				chatAdapter.setLoadImages(true);
				chatAdapter.notifyDataSetChanged();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL :
				chatAdapter.setLoadImages(true);

				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_FLING :
				chatAdapter.setLoadImages(false);
				break;
		}
	}

	@Override
	public void afterTextChanged(Editable st) {
		// The send button shows only while the box has text.
		String s = inputEdit.getText().toString();
		if (s != null && s.length() > 0) {
			sendButton.setVisibility(View.VISIBLE);
		} else {
			sendButton.setVisibility(View.GONE);
		}
		this.scrollToBottomDelayed(50);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the list closes the keyboard and both panels; touching the edit box shows the
		// keyboard and closes the panels. Returning false lets the views handle the touch as well.
		switch (v.getId()) {
			case R.id.chat_list :
				// 隐藏编辑页
				inputMethodManager.hideSoftInputFromWindow(
						inputEdit.getWindowToken(), 0); // 隐藏软键盘
				emojiButton.setBackgroundResource(R.drawable.aio_emoji_selector);
				facePanel.setVisibility(View.GONE);
				morePanel.setVisibility(View.GONE);
				facePanelShown = false;
				break;
			case R.id.input_edit : // 用户点击编辑区域事件
				focusInput();
				emojiButton.setBackgroundResource(R.drawable.aio_emoji_selector);
				facePanel.setVisibility(View.GONE);
				if (morePanel.getVisibility() == View.VISIBLE) {
					morePanel.setVisibility(View.GONE);
				}
				facePanelShown = false;
				this.scrollToBottomDelayed(300);
		}
		return false;
	}

	@Override
	public void result(int id, String newPath) {
		// Only paths containing msgSeparator are handled; untagged results are ignored.
		if (newPath.contains(YakeHelpChatAct.msgSeparator)) {
			String[] pra = newPath.split(YakeHelpChatAct.msgSeparator);
			String imguid = pra[1];
			// An id of 0 marks a failed upload, so the row is marked failed in both the list and
			// the table.
			if (id == 0 || newPath == null) {// 失败
				HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity();
				msg._id = imguid;

				updateSendStatus(msg, false);
				this.saveSentMessage(null, imguid);
			} else {
				// A URL ending in ".amr" is sent as voice (type 3), anything else as an image
				// (type 2), after pendingUrl is set for buildMessageJson.
				pendingUrl = pra[0];
				if (pra[0].contains(".amr"))
					this.sendMessageRequest(3, imguid, "");
				else
					this.sendMessageRequest(2, imguid, "");
			}
		}
	}

	@Override
	public void confRsult(Message msg) {
	}

}
