/*
 * Default WebChromeClient for FullScreenWebAct; it keeps a reference to the activity but overrides
 * nothing.
 */
package com.aldavex.myake.ui;

import android.webkit.WebChromeClient;

final class FullScreenChromeClient extends WebChromeClient {
	final FullScreenWebAct activity;
    
    FullScreenChromeClient(FullScreenWebAct fullscreenwebact) {
        super();
        activity = fullscreenwebact;
    }
}
