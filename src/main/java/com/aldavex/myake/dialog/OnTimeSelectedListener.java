/*
 * Receives the single label or range label confirmed in the time dialog.
 */
package com.aldavex.myake.dialog;

public interface OnTimeSelectedListener {
  void onTimeSelected(String time);
}
