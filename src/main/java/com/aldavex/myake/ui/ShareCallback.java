/*
 * Callback that receives the title, content, image URL, link URL and share URL of one share.
 */
package com.aldavex.myake.ui;

public interface ShareCallback {

    public abstract void onShare(String title, String content, String imageUrl, String linkUrl, String shareUrl);

}
