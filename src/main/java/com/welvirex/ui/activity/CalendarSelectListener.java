/*
 * Reacts to a month change in the calendar view by emptying the activity's set of marked course
 * days and rewriting the month heading.
 */
package com.welvirex.ui.activity;

import com.welvirex.myCalendarView.Calendar;
import com.welvirex.myCalendarView.CalendarView;

class CalendarSelectListener implements CalendarView.CalendarDateListener {
  final MyClassActiviy activity;

  CalendarSelectListener(MyClassActiviy activity) {
    this.activity = activity;
  }

  @Override
  public void onCalendarSelect(int year, int month) {
    //有课程标记的天,第一次先清空集合,重新赋值
    activity.startDays.clear();
    Calendar calendar = activity.calendarView.getSelectedCalendar();
    // The heading comes from the selected calendar rather than from the year and month arguments,
    // so year Y and month M show as "Y年M月".
    activity.monthDayText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
  }
}
