/*
 * Renders chat messages as list rows: DENTIST messages go on the right with a send-status
 * indicator and all others go on the left, each shown as text, an image (msg_type 2) or a voice
 * clip (msg_type 3). Small listener objects bound to each row call back into the adapter to open
 * the copy/resend or resend/delete dialogs, show images and play clips. The user's choice is
 * reported through ChatActionListener. Those listeners share the listener, dialog and context3
 * fields, and playback animations are stopped later through the Handler.
 */
package com.aldavex.myake.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.widget.ImageClickListener;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.DateTimeUtils;
import com.selrelio.activity.ChatActivity;
import com.selrelio.activity.ImagePagerActivity;
import com.selrelio.util.TimeUtil;
import com.selrelio.util.XMPPHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PatientChatAdapter extends BaseListAdapter<HuanZheWenZhenEntity> {

    /**
     * Receives resend/delete requests from the menus; it may be null, in which case those choices
     * only close the dialog.
     */
    ChatActionListener listener;
    /**
     * Created with the constructing thread's Looper, so the adapter must be built on a thread that
     * has one; it runs the delayed animation stops.
     */
    public Handler handler = new Handler();
    /**
     * When false, outgoing images are not loaded from a path or URL and no tap handler is
     * attached; it is read on each bind.
     */
    private boolean loadImages = true;
    /**
     * A value of 3 turns off the long-press menus and the resend menu on the warning icon.
     */
    private int mode;
    /**
     * The most recent action dialog; ActionMenuClickListener dismisses it after any tap.
     */
    Dialog actionDialog;
    /**
     * The most recent copy dialog; CopyMenuClickListener dismisses it after any tap.
     */
    Dialog copyDialog;
    /**
     * Used to create the dialogs, reach the clipboard service and start activities.
     */
    Context context3;

    public PatientChatAdapter(Context context, List<HuanZheWenZhenEntity> items, int type) {
        super(context, items);
        this.context3 = context;
        this.mode = type;
    }

    /**
     * Returns a clip's length in whole seconds by preparing a throwaway MediaPlayer. Integer
     * division truncates, so 2500 ms gives 2 and anything under 1000 ms gives 0. Any exception is
     * printed and also yields 0, and the player is released in every case.
     */
    static int getAudioDuration(String path) {
        int duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            duration = mp.getDuration() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }

    private void bindPlayClick(ViewGroup voiceBodyView, final ImageView voiceImageView,
                                      final String recordPath, final boolean isLeft) {
        voiceBodyView.setOnClickListener(new PatientChatVoiceClickListener(this, recordPath, voiceImageView, isLeft));
    }

    /**
     * duration is in milliseconds; isLeft picks the frame animation here and the matching static
     * icon when the stopper runs.
     */
    void startVoiceAnimation(final int duration, final ImageView me, final boolean isLeft) {

        if (isLeft)
            me.setBackgroundResource(R.anim.voice_play_left);
        else
            me.setBackgroundResource(R.anim.voice_play_right);
        // The background that was just set is cast to AnimationDrawable, which holds as long as
        // both voice_play resources are frame animations.
        final AnimationDrawable anim = (AnimationDrawable) me.getBackground();
        anim.start();

        // 通过延迟取消动画
        handler.postDelayed(new VoiceAnimationStopper(this, anim, isLeft, me), duration);
    }

    /**
     * A fresh dialog is built on each long press and kept in copyDialog so the click handler can
     * dismiss it.
     */
    void showCopyMenu(HuanZheWenZhenEntity entity, View.OnClickListener l) {
        copyDialog = new Dialog(context3, R.style.noTitleBarAndTranslucentDialog);
        View view = View.inflate(context3, R.layout.copy_action_view, null);
        // The root view shares the listener, so a tap outside the buttons reaches onClick with an
        // id that no case matches and only closes the dialog; btn_cancel behaves the same way.
        view.setOnClickListener(l);
        view.findViewById(R.id.btn_resend).setOnClickListener(l);
        view.findViewById(R.id.btn_cancel).setOnClickListener(l);
        // Image and voice messages have nothing to copy, so their copy button is removed.
        if (entity.msg_type == 2 || entity.msg_type == 3) {
            view.findViewById(R.id.btn_copy).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.btn_copy).setOnClickListener(l);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        copyDialog.addContentView(view, layoutParams);

        copyDialog.show();
    }

    /**
     * Shows a clip's length as whole seconds followed by two apostrophes, so a 7.4 s clip shows
     * 7''.
     */
    private void showVoiceDuration(final String remoteUrl, final TextView voice_duration,
                                          String voicePath, final Handler handler) {
        if (voicePath == null || "".equals(voicePath)) {
            if (remoteUrl != null && !"".equals(remoteUrl)) {
                // The substring starts at the last '/', so ".../a/rec.amr" yields RECORD_ROOT_PATH
                // + "/" + "/rec.amr".
                voicePath = ChatActivity.RECORD_ROOT_PATH + "/"
                        + remoteUrl.substring(remoteUrl.lastIndexOf("/"));
            } else {
                voicePath = "";
            }
        }

        File file = new File(voicePath);
        // With no local file, the lookup is handed to AppHelper.loadVoiceDuration together with
        // the remote URL and the caller's handler.
        if (!file.exists()) {
            AppHelper.loadVoiceDuration(remoteUrl, voice_duration, handler);
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(voicePath);
            mp.prepare();
            int duration = mp.getDuration()/1000;

            // bindView tags the TextView with the remote URL before calling this. Text is written
            // only when the tag is missing, is not a String, or equals remoteUrl, so a view tagged
            // for another message keeps its text.
            Object tag = voice_duration.getTag();
            if (tag == null || !(tag instanceof String)) {
                voice_duration.setText(duration + "''");
            } else {
                if (remoteUrl.equals((String) tag)) {
                    voice_duration.setText(duration + "''");
                }
            }
        } catch (Exception e) {
            // A read failure is printed and leaves in place the 0'' placeholder that bindView set.
            e.printStackTrace();
        } finally {
            mp.release();
        }
    }

    /**
     * Opened from the warning icon of an outgoing message; a new dialog is created each time and
     * stored in actionDialog.
     */
    void showActionMenu(HuanZheWenZhenEntity entity, View.OnClickListener l) {
        actionDialog = new Dialog(context3, R.style.noTitleBarAndTranslucentDialog);
        View view = View.inflate(context3, R.layout.action_view, null);
        // The root view also gets the listener, so a tap outside the buttons matches no case and
        // only dismisses the dialog.
        view.setOnClickListener(l);
        view.findViewById(R.id.btn_resend).setOnClickListener(l);
        view.findViewById(R.id.btn_delete).setOnClickListener(l);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        actionDialog.addContentView(view, layoutParams);
        actionDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_patient_chat_layout;
    }

    /**
     * Starts the image pager with the given URL list, always opening at index 0;
     * PatientChatImageClickListener passes a list with one item.
     */
    protected void openImagePager(int position, ArrayList<String> urls) {
        Intent intent = new Intent(context3, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 0);
        context3.startActivity(intent);
    }

    /**
     * Each bind looks up both bubble sets, hides the side this message does not use, and sets
     * visibility, text and listeners again from the entity at position.
     */
    @Override
    public void bindView(final View v, final int position) {

        TextView chatTime = (TextView) findView(v, R.id.chat_time);

        ViewGroup list2IdLeft = (ViewGroup) findView(v, R.id.list2idLeft);
        TextView listTextLeftView = (TextView) findView(v, R.id.list_left_text);
        ImageView listAvatarLeft = (ImageView) findView(v, R.id.list_left_avatar);
        ImageView listImageLeft = (ImageView) findView(v, R.id.list_left_image);
        ViewGroup voiceLayLeft = (ViewGroup) findView(v, R.id.list_left_voice_layout);
        TextView voiceDurationLeft = (TextView) findView(v, R.id.list_left_voice_duration);
        ImageView list_left_voice_img = (ImageView) findView(v, R.id.list_left_voice_img);

        ViewGroup list2IdRight = (ViewGroup) findView(v, R.id.list2idRight);
        TextView listTextRightView = (TextView) findView(v, R.id.list_right_text);
        ImageView listAvatarRight = (ImageView) findView(v, R.id.list_right_avatar);
        ImageView listImageRight = (ImageView) findView(v, R.id.list_right_image);
        ViewGroup voiceLayRight = (ViewGroup) findView(v, R.id.list_right_voice_layout);
        TextView voiceDurationRight = (TextView) findView(v, R.id.list_right_voice_duration);
        View pb = (ProgressBar) findView(v, R.id.list_right_pb);
        View warn = findView(v, R.id.list_right_warn);
        ImageView voiceImgRight = (ImageView) findView(v, R.id.list_right_voice_img);

        HuanZheWenZhenEntity entity = getItems().get(position);

        // In mode 3 the listener stays null, and passing null clears any long-press handler the
        // views already had.
        ChatLongPressListener longClickListener = null;
        if (mode != 3) {
            longClickListener = new ChatLongPressListener(this, entity);
        }
        findView(v, R.id.list_right_text_layout).setOnLongClickListener(longClickListener);
        findView(v, R.id.list_left_text_layout).setOnLongClickListener(longClickListener);
        voiceLayRight.setOnLongClickListener(longClickListener);
        voiceLayLeft.setOnLongClickListener(longClickListener);
        listImageRight.setOnLongClickListener(longClickListener);
        listImageLeft.setOnLongClickListener(longClickListener);

        long messageTime = 0;
        if (entity.sdate != null && !entity.sdate.equals("")) {
            messageTime = DateTimeUtils.parseDateTimeMillis(entity.sdate);
        }
        // The time header shows for the first row, and after that only when this message is more
        // than 300000 ms (5 minutes) after the previous one. For example, 10:00:00 followed by
        // 10:05:00 is exactly 300000 ms and stays hidden, while 10:05:01 shows it.
        if (position > 0) {
            long preTime = DateTimeUtils.parseDateTimeMillis(getItems().get(position - 1).sdate);
            if (messageTime - preTime > 5 * 60 * 1000) {
                chatTime.setVisibility(View.VISIBLE);
                chatTime.setText(TimeUtil.getChatTime(messageTime) + "");
            } else {
                chatTime.setVisibility(View.GONE);
            }
        } else {
            chatTime.setVisibility(View.VISIBLE);
            chatTime.setText(TimeUtil.getChatTime(messageTime) + "");
        }

        // Outgoing side: the avatar is the current user's head image, and the send status below is
        // shown only here.
        if ("DENTIST".equals(entity.from)) {
            list2IdLeft.setVisibility(View.GONE);
            list2IdRight.setVisibility(View.VISIBLE);
            listTextRightView.setVisibility(View.GONE);
            listImageRight.setVisibility(View.GONE);
            voiceLayRight.setVisibility(View.GONE);
            MyGloble.getInstance();
            AppHelper.loadImageByType(
                    MyGloble.getImageUrl(context3,
                            MyGloble.getUserInfo().getHead_img()), R.drawable.r_tmp_head, listAvatarRight);
            if (entity.msg_type == 2) {
                listImageRight.setVisibility(View.VISIBLE);
                final String sendimgurl = entity.imagePath;
                final String imgName = MyGloble.getImageUrl(context3, entity.img_url);
                if (loadImages) {
                    File file = new File(sendimgurl);
                    if (file.exists() && file.isFile()) {
                        String url = "file://" + sendimgurl;
                        AppHelper.loadImageByType(url, 0, listImageRight);
                        // 图片点击事件
                        listImageRight.setOnClickListener(new ImageClickListener(context3,
                                sendimgurl));
                    } else {
                        AppHelper.loadImageByType(imgName, 0, listImageRight);
                        // 图片点击事件
                        listImageRight.setOnClickListener(new ImageClickListener(context3,
                                imgName));
                    }
                } else {
                    AppHelper.loadImageByType("", 0, listImageRight);
                }

            } else if (entity.msg_type == 3) {
                voiceLayRight.setVisibility(View.VISIBLE);
                // The tag holds the remote URL, which showVoiceDuration compares before
                // overwriting the 0'' placeholder.
                voiceDurationRight.setTag(MyGloble.getImageUrl(context3, entity.voice_url));
                voiceDurationRight.setText("0''");
                showVoiceDuration(MyGloble.getImageUrl(context3, entity.voice_url),
                        voiceDurationRight, entity.voicePath, handler);

                // The playback path is the local voicePath when that file exists, else a file
                // under RECORD_ROOT_PATH named after the last segment of voice_url, else empty.
                String recordPath = "";
                File voicePath = entity.voicePath == null ? null : new File(entity.voicePath);

                if (entity.voicePath != null && !"".equals(entity.voicePath)  && voicePath.exists()) {
                    recordPath = entity.voicePath;
                } else {
                    if (entity.voice_url != null && !"".equals(entity.voice_url)) {
                        recordPath = ChatActivity.RECORD_ROOT_PATH + "/"
                                + entity.voice_url.substring(entity.voice_url.lastIndexOf("/"));
                    }
                }
                // true selects the voice_play_left animation and voice_to_icon for this right-side
                // bubble.
                bindPlayClick(voiceLayRight, voiceImgRight, recordPath, true);
            } else {
                listTextRightView.setVisibility(View.VISIBLE);
                listTextRightView.setText(XMPPHelper.convertNormalStringToSpannableString(
                        context3, entity.content, false));
            }

            // sendStatus 0 shows the warning icon, which opens the resend/delete menu unless mode
            // is 3. A value of 2 shows the progress spinner, and any other value shows neither.
            // INVISIBLE keeps the icon's space in the layout while GONE removes it.
            if (entity.sendStatus == 0) {
                warn.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                if (mode != 3) {
                    warn.setOnClickListener(new ActionMenuOpenListener(this, entity));
                }
            } else if (entity.sendStatus == 2) {
                warn.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.VISIBLE);
            } else {
                warn.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.GONE);
            }
        } else {
            list2IdRight.setVisibility(View.GONE);
            list2IdLeft.setVisibility(View.VISIBLE);
            listTextLeftView.setVisibility(View.GONE);
            listImageLeft.setVisibility(View.GONE);
            voiceLayLeft.setVisibility(View.GONE);
            AppHelper.loadImageByType(
                    MyGloble.getImageUrl(context3, entity.fhead), R.drawable.r_tmp_head, listAvatarLeft);
            if (entity.msg_type == 2) {
                listImageLeft.setVisibility(View.VISIBLE);
                final String imgName = MyGloble.getImageUrl(context3, entity.img_url);
                AppHelper.loadImageByType(imgName, 0, listImageLeft);
                // Incoming images always load the remote URL and open in the image pager on tap.
                listImageLeft.setOnClickListener(new PatientChatImageClickListener(this, imgName));
            } else if (entity.msg_type == 3) {
                voiceLayLeft.setVisibility(View.VISIBLE);
                // Incoming clips always play from RECORD_ROOT_PATH plus the last segment of
                // voice_url; voicePath is used only for the duration lookup.
                String recordPath = ChatActivity.RECORD_ROOT_PATH + "/"
                        + entity.voice_url.substring(entity.voice_url.lastIndexOf("/"));

                voiceDurationLeft.setTag(MyGloble.getImageUrl(context3, entity.voice_url));
                voiceDurationLeft.setText("0''");
                showVoiceDuration(MyGloble.getImageUrl(context3, entity.voice_url),
                        voiceDurationLeft, entity.voicePath, handler);
                // false selects the right-hand animation and voice_from_icon for this left-side
                // bubble.
                bindPlayClick(voiceLayLeft, list_left_voice_img, recordPath, false);
            } else {
                listTextLeftView.setVisibility(View.VISIBLE);
                listTextLeftView.setText(XMPPHelper.convertNormalStringToSpannableString(
                        context3, entity.content, false));
            }
        }
    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<HuanZheWenZhenEntity> items) {
        super.setItems(items);
    }

    /**
     * Takes effect on the next bind; it does not refresh the list itself.
     */
    public void setLoadImages(boolean loadImages) {
        this.loadImages = loadImages;
    }
}
