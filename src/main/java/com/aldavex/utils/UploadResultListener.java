/*
 * Callback that receives each upload result's message code and text.
 */
package com.aldavex.utils;

public interface UploadResultListener
{

	void result(int errorCode, String obj);
	
}
