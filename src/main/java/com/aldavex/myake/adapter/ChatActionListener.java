/*
 * Callbacks that the chat adapter's menus fire to resend or delete a message.
 */
package com.aldavex.myake.adapter;

import com.aldavex.myake.entity.HuanZheWenZhenEntity;

public interface ChatActionListener {
    void onResend(HuanZheWenZhenEntity entity);
    void onDelete(HuanZheWenZhenEntity entity);
}
