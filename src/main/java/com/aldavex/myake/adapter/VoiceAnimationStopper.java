/*
 * Runs once a voice clip's length has passed, stopping its frame animation and restoring the
 * static voice icon. A true flag picks voice_to_icon and false picks voice_from_icon, matching the
 * animation that startVoiceAnimation chose.
 */
package com.aldavex.myake.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.aldavex.myake.R;

final class VoiceAnimationStopper implements Runnable {
    final PatientChatAdapter adapter;
    private final AnimationDrawable animationDrawable;
    private final boolean isLeft;
    private final ImageView imageView;

    VoiceAnimationStopper(PatientChatAdapter listViewAdapter, AnimationDrawable anim,
                                 boolean isSender, ImageView voiceImageView) {
    	adapter = listViewAdapter;
        animationDrawable = anim;
        isLeft = isSender;
        imageView = voiceImageView;
    }

    @Override
    public void run() {
        animationDrawable.stop();
        if (isLeft)
            imageView.setBackgroundResource(R.drawable.voice_to_icon);
        else
            imageView.setBackgroundResource(R.drawable.voice_from_icon);
    }
}
