package com.welvirex.ui.activity;

import com.welvirex.myCalendarView.CalendarView;

/**
 * Month swipes of MyClassActiviy's calendar: handled as CalendarSelectListener does for a newly
 * shown month (course days cleared, month title updated).
 */
class MonthChangeListener extends CalendarSelectListener implements CalendarView.OnMonthChangeListener {

  MonthChangeListener(MyClassActiviy activity) {
    super(activity);
  }

  @Override
  public void onMonthChange(int year, int month) {
    onCalendarSelect(year, month);
  }
}
