/*
 * A second debounced forwarder for ExamCorrectInfoActivity_ViewBinding; clicks on the view it is
 * attached to reach the activity's onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectInfoSecondClickListener extends DebouncingOnClickListener {
  final ExamCorrectInfoActivity_ViewBinding binding;

  final ExamCorrectInfoActivity activity;

  ExamCorrectInfoSecondClickListener(ExamCorrectInfoActivity_ViewBinding binding, ExamCorrectInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  
  /**
   * onViewClicked receives the clicked view and branches on it.
   */
  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
