/*
 * Binds chat rows that hold two mirrored halves: one for messages sent by the current user and one
 * for messages from the other party. Each bind hides both halves and reveals one. Within that half
 * it reveals only the bubble for the message type: 1 is text, 2 is image and 3 is voice. A time
 * header appears unless the message follows the previous one within five minutes. Click listeners
 * built per row receive this adapter so they can use context2 and openImagePager. Voice durations
 * are read synchronously on each bind by preparing a MediaPlayer.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ChatMessage;
import com.aldavex.myake.ui.WXChatAct;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.DateTimeUtils;
import com.selrelio.activity.ChatActivity;
import com.selrelio.activity.ImagePagerActivity;
import com.selrelio.util.TimeUtil;
import com.selrelio.util.Utils;
import com.selrelio.util.XMPPHelper;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageAdapter extends BaseListAdapter<ChatMessage> {
    /**
     * Holds the same Context given to the constructor. It is package-visible so the click listener
     * classes in this package can start activities with it.
     */
    Context context2;
    public ChatMessageAdapter(Context context, List<ChatMessage> list) {
        super(context, list);
        this.context2 = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_msg_item;
    }

    /**
     * Passes the given paths or URLs to ImagePagerActivity under "image_urls" and always opens the
     * pager at index 0.
     */
    protected final void openImagePager(int position, ArrayList<String> localArrayList) {
        Intent intent = new Intent(this.context2, ImagePagerActivity.class);
        intent.putExtra("image_urls", localArrayList);
        intent.putExtra("image_index", 0);
        this.context2.startActivity(intent);
    }


    @Override
    public final void bindView(View root, int position) {

        TextView txtTime = (TextView) findView(root, R.id.chat_time_text);

        // 自己
        final ViewGroup self_Layout = (ViewGroup) findView(root, R.id.chat_self_layout);
        ImageView selfHeadImg = (ImageView) findView(root, R.id.img_chatself_head);
        TextView selfMsg = (TextView) findView(root, R.id.txt_chatself_msg);
        ViewGroup selfMsgLayout = (ViewGroup) findView(root, R.id.itemMessageLayout);
        ViewGroup selfVoiceLayout = (ViewGroup) findView(root, R.id.msg_self_voiceArea);
        ViewGroup selfMsgImgLayout = (ViewGroup) findView(root, R.id.itemImageLayout);
        ImageView selfMsgImgView = (ImageView) findView(root, R.id.imgvw_chatself_img);
        TextView selfVoiceTimeTxt = (TextView) findView(root, R.id.txt_self_voicetime);

        // 对方
        final ViewGroup other_Layout = (ViewGroup) findView(root, R.id.chat_from_layout);
        ImageView otherHeadImg = (ImageView) findView(root, R.id.img_chatfrom_head);
        TextView otherMsg = (TextView) findView(root, R.id.txt_chatfrom_msg);
        ViewGroup otherMsgLayout = (ViewGroup) findView(root, R.id.itemFromMessageLayout);
        ViewGroup otherVoiceLayout = (ViewGroup) findView(root, R.id.msg_from_voiceArea);
        ViewGroup otherMsgImgLayout = (ViewGroup) findView(root, R.id.itemFromImageLayout);
        ImageView otherMsgImgView = (ImageView) findView(root, R.id.imgvw_chatfrom_img);
        TextView otherVoiceTimeTxt = (TextView) findView(root, R.id.txt_from_voicetime);

        ChatMessage chatMessage = getItems().get(position);

        // createTime is parsed to milliseconds so it can be formatted for the header and also
        // subtracted from the previous message's time.
        long mills = DateTimeUtils.parseDateTimeMillis(chatMessage.createTime);
        txtTime.setText(String.valueOf(TimeUtil.getChatTime(mills)));

        // 与上一条消息间隔不超过5分钟时隐藏时间
        if (position > 0) {
            // Example: a previous message at 10:00:00 and this one at 10:05:01 gives 301000 ms,
            // which is above 300000, so the header shows. At 10:04:30 the gap is 270000 ms and the
            // header is hidden. A gap of exactly 300000, or a negative gap, also hides it.
            long l2 = mills - DateTimeUtils
                    .parseDateTimeMillis(getItems()
                            .get(position - 1).createTime);
            if ((position == 0) || (l2 > 300000L)) {
                txtTime.setVisibility(View.VISIBLE);
            } else {
                txtTime.setVisibility(View.GONE);
            }
        } else {
            // The first row has no earlier message to compare with, so its header is always
            // visible.
            txtTime.setVisibility(View.VISIBLE);
        }

        // Both halves are hidden first so that only the side chosen below ends up visible,
        // whatever state the view was in before.
        self_Layout.setVisibility(View.GONE);
        other_Layout.setVisibility(View.GONE);

        // A message counts as the user's own when uidFrom equals the logged-in user's id. uidFrom
        // must be non-null, or equals throws.
        if (chatMessage.uidFrom.equals(MyGloble.getInstance().getUserInfo().getId())) {
            //自己
            self_Layout.setVisibility(View.VISIBLE);
            AppHelper.loadImageByType(MyGloble.getImageUrl(this.context, MyGloble.getInstance()
                            .getUserInfo().getHead_img()),R.drawable.bg_default_avatar, selfHeadImg);
            //先全部隐藏
            selfMsgLayout.setVisibility(View.GONE);
            selfMsgImgLayout.setVisibility(View.GONE);
            selfVoiceLayout.setVisibility(View.GONE);

            // A msgType outside 1 to 3 leaves all three bubbles hidden, so only the avatar and
            // possibly the header show.
            if (chatMessage.msgType == 1) {//文字
                selfMsgLayout.setVisibility(View.VISIBLE);
                selfMsg.setText(XMPPHelper.convertNormalStringToSpannableString(context2, chatMessage.content, false));
            } else if (chatMessage.msgType == 2) {//图片
                selfMsgImgLayout.setVisibility(View.VISIBLE);

                // For sent images, content is a local path. If it is empty or decodes to null, the
                // image view is cleared.
                String str = chatMessage.content;
                Bitmap btm = null;
                if (str != null && !"".equals(str)) {
                    btm = Utils.getimage(str);
                }
                if (btm != null) {
                    selfMsgImgView.setImageBitmap(btm);
                } else {
                    selfMsgImgView.setImageDrawable(null);
                }

                // The tap opens the local path in the image pager. A null or empty path is passed
                // along as well.
                selfMsgImgLayout.setOnClickListener(new ImageClickListener(this,str));
            } else if (chatMessage.msgType == 3) {//语音
                selfVoiceLayout.setVisibility(View.VISIBLE);

                // Duration comes from preparing a MediaPlayer on the local file in content and
                // dividing milliseconds by 1000, which truncates: 4900 ms becomes 4 and shows "4
                // s". If any step throws, time stays 0 and the row shows "0 s".
                int time = 0;
                MediaPlayer localMediaPlayer2 = null;
                try {
                    localMediaPlayer2 = new MediaPlayer();
                    localMediaPlayer2.setDataSource(chatMessage.content);
                    localMediaPlayer2.prepare();
                    time = localMediaPlayer2.getDuration() / 1000;
                } catch (Exception localException) {
                    // 读取失败时保留已得到的时长
                } finally {
                    // Release sits in finally so the player is freed whether prepare succeeded or
                    // threw.
                    if (localMediaPlayer2 != null) {
                        localMediaPlayer2.release();
                    }
                }
                selfVoiceTimeTxt.setText(new StringBuilder(String
                        .valueOf(time)).append(" s").toString());
                // The whole message is handed to FileOpenClickListener, which opens the file at
                // its content path.
                selfVoiceLayout.setOnClickListener(new FileOpenClickListener(this,chatMessage));
            }

        } else {//对方
            other_Layout.setVisibility(View.VISIBLE);
            // WXChatAct.headImgUrl is one static value, so every incoming message uses the same
            // avatar. When it is null, the avatar view is not set in this call.
            if (WXChatAct.headImgUrl != null)
                MyGloble.imageLoader.displayImage(MyGloble.getImageUrl(this.context, WXChatAct.headImgUrl), otherHeadImg, MyGloble.bigImageOptions);

            //先全部隐藏
            otherMsgLayout.setVisibility(View.GONE);
            otherMsgImgLayout.setVisibility(View.GONE);
            otherVoiceLayout.setVisibility(View.GONE);

            if (chatMessage.msgType == 1) {
                otherMsgLayout.setVisibility(View.VISIBLE);
                otherMsg.setText(XMPPHelper.convertNormalStringToSpannableString(context2, chatMessage.content, false));
            } else if (chatMessage.msgType == 2) {
                otherMsgImgLayout.setVisibility(View.VISIBLE);

                // Incoming images are loaded from imgUrl, not content, with 0 as the placeholder
                // argument. The same resolved URL is given to the pager on click.
                String urlStr = MyGloble.getImageUrl(this.context, chatMessage.imgUrl);
                AppHelper.loadImageByType(urlStr, 0, otherMsgImgView);
                otherMsgImgLayout.setOnClickListener(new RemoteImageClickListener(this,urlStr));
            } else if (chatMessage.msgType == 3){
                otherVoiceLayout.setVisibility(View.VISIBLE);
                // The local path is RECORD_ROOT_PATH, then "/", then voiceUrl from its last "/"
                // onward. For example, "x/y/a.amr" gives RECORD_ROOT_PATH + "//a.amr". voiceUrl
                // must be non-null and contain "/", because otherwise lastIndexOf returns -1 and
                // substring(-1) throws.
                String str = ChatActivity.RECORD_ROOT_PATH
                        + "/" + chatMessage.voiceUrl.substring(chatMessage.voiceUrl.lastIndexOf("/"));

                // Duration uses the same steps as the user's own voice bubble but reads the built
                // local path. A missing or unreadable file shows "0 s".
                int time = 0;
                MediaPlayer localMediaPlayer3 = null;
                try {
                    localMediaPlayer3 = new MediaPlayer();
                    localMediaPlayer3.setDataSource(str);
                    localMediaPlayer3.prepare();
                    time = localMediaPlayer3.getDuration() / 1000;
                } catch (Exception localException3) {
                    // 读取失败时保留已得到的时长
                } finally {
                    if (localMediaPlayer3 != null) {
                        localMediaPlayer3.release();
                    }
                }
                otherVoiceTimeTxt.setText(new StringBuilder(String
                        .valueOf(time)).append(" s").toString());

                // The listener gets the built local path rather than voiceUrl, so taps open the
                // same file whose duration was read.
                otherVoiceLayout.setOnClickListener(new VoiceClickListener(this, str));
            }
        }
    }
}
