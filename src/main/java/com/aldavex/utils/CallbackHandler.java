/*
 * Delivers each upload message to the uploader's listener on this handler's Looper thread, passing
 * what as the code and the text of obj.
 */
package com.aldavex.utils;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler
{
	final ImageUploader2 uploader;
	
    CallbackHandler(ImageUploader2 imageuploader2)
    {
        super();
        uploader = imageuploader2;
    }

    @Override
    public final void handleMessage(Message msg)
    {           
        this.uploader.listener.result(msg.what, msg.obj.toString());
    }
}
