/*
 * Handles results for MyAct. Code 1001 reads a url field from a JSON response and opens it through
 * AppHelper.openCredits. Code 1002 shows a failure toast, with the toast throttled by time.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.utils.AppHelper;

import org.json.JSONObject;

final class MyActHandler extends Handler
{

    MyActHandler(MyAct myact)
    {
        owner = myact;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1001:
            try
            {
                // A missing url key gives optString's default instead of an exception. A null or
                // non-JSONObject obj throws, and the catch below swallows it.
                String s = ((JSONObject)message.obj).optString("url");
                AppHelper.openCredits(owner.baseCtx, s);
            }
            catch(Exception exception)
            {
                // a missing or malformed response is ignored
            }
            break;

        case 1002:
        {
            long l = System.currentTimeMillis();
            // Example: with lastClickTime 1000, a failure at 5000 gives 4000 > 2000, so the toast
            // shows and the time becomes 5000. A repeat at 6500 gives 1500; it is dropped and the
            // time is left unchanged.
            if(l - owner.lastClickTime > 2000L)
            {
                owner.lastClickTime = l;
                owner.toastShort("\u83b7\u53d6\u79ef\u5206\u5546\u57ce\u5165\u53e3\u5730\u5740\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002", true);
            }
            break;
        }

        default:
            break;
        }
    }

    final MyAct owner;
}
