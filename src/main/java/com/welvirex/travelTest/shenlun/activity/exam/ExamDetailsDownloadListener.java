/*
 * Opens the DownLoadExami screen from ExamDetailsActivity when a dialog reports choice 2; other
 * choices only reach the base handler.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamDetailsDownloadListener extends ValueChangeListener {
  final ExamDetailsActivity activity;

  ExamDetailsDownloadListener(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onValueChanged(int index, int choice) {
    super.onValueChanged(index, choice);
    if (choice == 2) {
      // An empty Intent with setClass targets the screen explicitly, just as the class-taking
      // constructor would.
      Intent intent = new Intent();
      intent.setClass(this.activity, DownLoadExami.class);
      this.activity.startActivity(intent);
    } 
  }
}
