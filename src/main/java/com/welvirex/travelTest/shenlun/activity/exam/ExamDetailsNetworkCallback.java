/*
 * Closes ExamDetailsActivity once the request succeeds, whatever the result text; errors are
 * ignored, so on failure the screen stays open.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.network.callback.ResponseCallback;

class ExamDetailsNetworkCallback implements ResponseCallback {
  final ExamDetailsActivity activity;

  ExamDetailsNetworkCallback(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String message, int code) {}
  
  @Override
  public void onSuccess(String result) {
    this.activity.finish();
  }
}
