/*
 * Handles results posted to AddClicAct. It always hides the screen's progress indicator first,
 * then picks an action from the message code: it passes the message on, shows a toast, or sends a
 * result and closes the screen.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class AddClicHandler extends Handler
{

    AddClicHandler(AddClicAct addclicact)
    {
        owner = addclicact;
    }

    public final void handleMessage(Message message)
    {
        owner.hideProgress();
        switch(message.what)
        {
        case 111:
            // The whole message, with its what and obj, is passed to the screen's handleResult.
            owner.handleResult(message);
            break;

        case 222:
            owner.toastShort("\u83b7\u53d6\u8bca\u6240\u4fe1\u606f\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5", true);
            break;

        case 1111:
            owner.toastShort("\u63d0\u4ea4\u6210\u529f", true);
            // Mode 1 sends result code 7777 and mode 2 sends 6666. Any other mode sets no result,
            // but the screen still finishes.
            if(owner.mode == 1)
                owner.setResult(7777);
            else
            if(owner.mode == 2)
                owner.setResult(6666);
            owner.finish();
            break;

        case 2222:
            owner.toastShort("\u63d0\u4ea4\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5", true);
            break;

        default:
            break;
        }
    }

    final AddClicAct owner;
}
