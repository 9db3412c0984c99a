/*
 * Click handler that scrolls the class calendar back to today.
 */
package com.welvirex.ui.activity;

import android.view.View;

class MyClassClickListener implements View.OnClickListener {
  final MyClassActiviy activity;

  MyClassClickListener(MyClassActiviy activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.calendarView.scrollToToday();
  }
}
