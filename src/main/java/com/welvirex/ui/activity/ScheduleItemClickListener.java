/*
 * Opens LiveDetailsActivity for a tapped schedule item, passing the course id reported by the
 * adapter; the position argument is unused.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.adapter.ScheduleAdapter;

class ScheduleItemClickListener implements ScheduleAdapter.OnScheduleItemClickListener {
  final ScheduleCallback parent;

  ScheduleItemClickListener(ScheduleCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onScheduleClick(int pos, int id) {
    //课程详情
    Intent intent = new Intent(parent.activity, LiveDetailsActivity.class);
    intent.putExtra("id", id);
    parent.activity.startActivity(intent);
  }
}
