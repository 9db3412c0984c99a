/*
 * Dismisses ExamDetailsActivity's confirmDialog when choice 2 is reported; any other choice leaves
 * the dialog open.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamDetailsDismissCallback extends ValueChangeListener {
  final ExamDetailsActivity activity;

  ExamDetailsDismissCallback(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onValueChanged(int index, int choice) {
    // The base handler runs first for every choice.
    super.onValueChanged(index, choice);
    if (choice == 2)
      this.activity.confirmDialog.dismiss(); 
  }
}
