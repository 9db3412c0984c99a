/*
 * Reacts to the choice made in an ExamDetailsActivity dialog: choice 1 sends exam state 3, choice
 * 2 sends state 4, and either one then closes the screen. Any other value leaves the activity as
 * it is.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamDetailsDialogCallback extends ValueChangeListener {
  final ExamDetailsActivity activity;

  ExamDetailsDialogCallback(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onValueChanged(int index, int choice) {
    super.onValueChanged(index, choice);
    switch (choice) {
      default:
        return;
      case 2:
        this.activity.updateExamState("4");
        this.activity.finish();
        return;
      case 1:
        break;
    } 
    this.activity.updateExamState("3");
    this.activity.finish();
  }
}
