/*
 * Callback that receives one selected string value.
 */
package com.aldavex.myake.ui;

public abstract interface CureProjectSelectCallback {

	public abstract void onSelect(String value);

}
