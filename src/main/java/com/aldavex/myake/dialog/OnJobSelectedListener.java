/*
 * Receives the names, ids and wheel positions chosen in the job picker.
 */
package com.aldavex.myake.dialog;

public interface OnJobSelectedListener {
  void onJobSelected(String jobName, String categoryName, String jobId, String categoryId, int jobIndex, int categoryIndex);
}
