/*
 * Handles the two buttons of a dialog shown on ExamCorrectInfoActivity: cancelling does nothing,
 * while confirming leaves the screen for HomeActivity.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.ui.activity.HomeActivity;

class BackToHomeDialogCallback implements DialogUtils.DialogCallback {
  final ExamCorrectInfoActivity activity;

  BackToHomeDialogCallback(ExamCorrectInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onConfirm() {
    // Cleared before navigating away; the flag is static, so the change is seen by every
    // ExamAnswerActivity instance.
    ExamAnswerActivity.saveProgressEnabled = false;
    Intent intent = new Intent(this.activity, HomeActivity.class);
    intent.putExtra("index", 0);
    intent.putExtra("childIndex", 1);
    this.activity.startActivity(intent);
    // finish() after startActivity removes this screen from the back stack, so pressing back does
    // not return to it.
    this.activity.finish();
  }
}
