/*
 * Reports a click on a schedule row's status label to ScheduleAdapter's listener. It passes the
 * position and entry captured at bind time, with the course id read from the entry at click time.
 * A null listener ignores the click.
 */
package com.welvirex.adapter;

import android.view.View;

import com.welvirex.bean.ScheduleBean;

class ScheduleItemClickListener implements View.OnClickListener {

    final int position;
    final ScheduleBean.DataBean schedule;
    final ScheduleAdapter adapter ;

    ScheduleItemClickListener(ScheduleAdapter scheduleAdapter, int itemPosition, ScheduleBean.DataBean item) {
       adapter = scheduleAdapter;
       position = itemPosition;
       schedule = item;
    }

    @Override
    public void onClick(View view) {
         if (adapter.listener != null) {
            adapter.listener
                    .onScheduleClick(position,schedule.getCourseId());
        }
    }
}
