package com.aldavex.myake.ui;

import cn.sharesdk.onekeyshare.OnekeyShare.OnShareSuccListener;

import com.aldavex.myake.net.PointsUpdateTask;

/**
 * OnShareSuccListener for ZiXunDetailHtml5Act. On share success it starts a
 * PointsUpdateTask with code 3001 and the shared article id.
 */
final class ShareSuccessListener implements OnShareSuccListener {
    final ZiXunDetailHtml5Act zixunAct;

    ShareSuccessListener(ZiXunDetailHtml5Act zixunAct) {
        this.zixunAct = zixunAct;
    }

    @Override
    public void onSucc() {
        // id4Share is concatenated into the JSON text as is. A null id becomes the text null.
        new Thread(new PointsUpdateTask(3001, "{\"nid\":\"" + zixunAct.id4Share + "\"}")).start();
    }
}
