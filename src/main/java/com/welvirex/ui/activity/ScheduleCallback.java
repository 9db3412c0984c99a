/*
 * Handles the schedule response for one tapped calendar date on MyClassActiviy. It stores the
 * returned schedules, marks dates on the calendar and derives selectedDay as a zero-padded "MM.DD"
 * key. If that key is in startDays, it fills the class list with the schedules starting that day.
 * Otherwise it shows the no-class layout filled with listenerItems. The date labels use the same
 * padding with a slash separator.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.adapter.ScheduleAdapter;
import com.welvirex.bean.ScheduleBean;
import com.welvirex.myCalendarView.Calendar;
import com.welvirex.network.callback.ResponseCallback;

class ScheduleCallback implements ResponseCallback {
  final MyClassActiviy activity;
  /**
   * The date that triggered this request; its month and day drive both the lookup key and the
   * shown label.
   */
  final Calendar calendar;

  ScheduleCallback(MyClassActiviy activity, Calendar calendar) {
    this.activity = activity;
    this.calendar = calendar;
  }

  @Override
  public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      try {
        ScheduleBean scheduleBean = activity.gson.fromJson(response, ScheduleBean.class);
        // scheduleItems is replaced by the whole response list, not merged.
        activity.scheduleItems = scheduleBean.getData();
        //if the response contains schedules
        if (activity.scheduleItems.size() > 0) {
          // pendingTitle is added to startDays before the membership check below, and
          // CalendarSelectListener clears startDays on each month change.
          activity.startDays.add(activity.pendingTitle);
          activity.addScheduleMarks(scheduleBean, calendar);
          // The marks built into schemeCalendars are pushed to the view and then redrawn.
          activity.calendarView.setSchemeDate(activity.schemeCalendars);
          activity.calendarView.update();
          // The four range checks pad single digits to two: month 3 and day 7 give "03.07", and
          // month 11 and day 7 give "11.07".
          if (calendar.getMonth() < 10 && calendar.getDay() < 10) {
            activity.selectedDay = "0" + calendar.getMonth() + ".0" + calendar.getDay();
          }
          if (calendar.getMonth() < 10 && calendar.getDay() > 9) {
            activity.selectedDay = "0" + calendar.getMonth() + "." + calendar.getDay();
          }
          if (calendar.getMonth() > 9 && calendar.getDay() < 10) {
            activity.selectedDay = calendar.getMonth() + ".0" + calendar.getDay();
          }
          if (calendar.getMonth() > 9 && calendar.getDay() > 9) {
            activity.selectedDay = calendar.getMonth() + "." + calendar.getDay();
          }
        }
        // When the response list is empty, selectedDay keeps whatever value it held before, so
        // this branch depends on that earlier value.
        if (activity.startDays.contains(activity.selectedDay)) {
          // listItems is cleared and refilled with only the schedules whose startDay equals the
          // key, such as "03.07".
          activity.listItems.clear();
          for (int i = 0; i < activity.scheduleItems.size(); i++) {
            ScheduleBean.DataBean singleBean = activity.scheduleItems.get(i);
            if (singleBean.getStartDay().equals(activity.selectedDay)) {
              activity.listItems.add(singleBean);
            }
          }
          // The adapter is created once around listItems and later only notified, so listItems
          // must stay the same list object.
          if (activity.classAdapter == null) {
            activity.classAdapter = new ScheduleAdapter(activity.listItems, activity);
            activity.classListView.setAdapter(activity.classAdapter);
          } else {
            activity.classAdapter.notifyDataSetChanged();
          }
          // The class list is shown and the no-class list is emptied and hidden. The click
          // listener is attached only after the adapter is sure to exist.
          activity.classLayout.setVisibility(View.VISIBLE);
          activity.noClassLayout.setVisibility(View.GONE);
          activity.noClassItems.clear();
          if (activity.noClassAdapter != null) {
            activity.noClassAdapter.notifyDataSetChanged();
          }
          activity.noClassHandView.setVisibility(View.GONE);
          activity.noClassListView.setVisibility(View.GONE);
          //组合日期
          int month = calendar.getMonth();
          int day = calendar.getDay();
          // Labels use "/": month 3 and day 12 show "03/12" on both text views.
          if (month < 10 && day < 10) {
            activity.dataText.setText("0" + month + "/0" + day);
            activity.noDataText.setText("0" + month + "/0" + day);
          } else if (month >= 10 && day < 10) {
            activity.dataText.setText(month + "/0" + day);
            activity.noDataText.setText(month + "/0" + day);
          } else if (month < 10 && day >= 10) {
            activity.dataText.setText("0" + month + "/" + day);
            activity.noDataText.setText("0" + month + "/" + day);
          } else if (month >= 10 && day >= 10) {
            activity.dataText.setText(month + "/" + day);
            activity.noDataText.setText(month + "/" + day);
          }
          //添加点击监听
          activity.classAdapter.setOnScheduleItemClickListener(new ScheduleItemClickListener(this));
        } else {
          // With no match, the no-class layout shows listenerItems. The adapter is attached only
          // if it was already created.
          activity.classLayout.setVisibility(View.GONE);
          activity.noClassLayout.setVisibility(View.VISIBLE);
          activity.noClassItems.clear();
          activity.noClassItems.addAll(activity.listenerItems);
          if (activity.noClassAdapter != null) {
            activity.noClassListView.setVisibility(View.VISIBLE);
            activity.noClassListView.setAdapter(activity.noClassAdapter);
            activity.noClassAdapter.notifyDataSetChanged();
          }
          activity.noClassHandView.setVisibility(View.VISIBLE);
          int month = calendar.getMonth();
          int day = calendar.getDay();
          // A day of 0 falls back to the calendar's current month and day without padding and
          // leaves dataText unchanged.
          if (day == 0) {
            activity.noDataText.setText(
                activity.calendarView.getCurMonth() + "/" + activity.calendarView.getCurDay());
          } else if (month < 10 && day < 10) {
            activity.dataText.setText("0" + month + "/0" + day);
            activity.noDataText.setText("0" + month + "/0" + day);
          } else if (month >= 10 && day < 10) {
            activity.dataText.setText(month + "/0" + day);
            activity.noDataText.setText(month + "/0" + day);
          } else if (month < 10 && day >= 10) {
            activity.dataText.setText("0" + month + "/" + day);
            activity.noDataText.setText("0" + month + "/" + day);
          } else if (month >= 10 && day >= 10) {
            activity.dataText.setText(month + "/" + day);
            activity.noDataText.setText(month + "/" + day);
          }
        }
      } catch (JsonSyntaxException e) {
        activity.showToastRes(R.string.json_error);
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    activity.showToast(errorMsg);
  }
}
