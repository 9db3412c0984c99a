/*
 * Forwards debounced clicks on a view bound in ExamCorrectInfoActivity_ViewBinding to the
 * activity's onViewClicked, which decides what the click does.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectInfoClickListener extends DebouncingOnClickListener {
  final ExamCorrectInfoActivity_ViewBinding binding;

  final ExamCorrectInfoActivity activity;

  ExamCorrectInfoClickListener(ExamCorrectInfoActivity_ViewBinding binding, ExamCorrectInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  
  /**
   * The clicked view is passed on unchanged so onViewClicked can tell the views apart.
   */
  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
