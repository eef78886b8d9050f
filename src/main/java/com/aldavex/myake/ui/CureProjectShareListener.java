/*
 * Share callback that opens the project dialog with the shared title, content, image and links.
 */
package com.aldavex.myake.ui;

final class CureProjectShareListener implements ShareCallback {

	final CureProjectAct activity;

	CureProjectShareListener(CureProjectAct cureProjectAct) {
		activity = cureProjectAct;
	}

	@Override
	public void onShare(String title, String content, String imageUrl, String linkUrl, String shareUrl) {
		// dialogShowing keeps a second dialog from opening; the handler clears it after
		// dismissing.
		if (!activity.dialogShowing) {
			activity.showProjectDialog(false, title, content, imageUrl, linkUrl, shareUrl);
		}
	}

}
