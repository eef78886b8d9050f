package com.aldavex.myake.widget;

/**
 * 回调标记接口
 */
public interface CallbackMarker {

}
