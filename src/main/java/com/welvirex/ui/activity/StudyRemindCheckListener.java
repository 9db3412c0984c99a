/*
 * Turns a reminder switch toggle into a server update. It reads the plan id at the row's position,
 * converts checked to 1 or 0 and calls setPlanOpen. For example, switching row 2 on sends that
 * plan's id with 1.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.adapter.StudyRemindAdapter;

class StudyRemindCheckListener implements StudyRemindAdapter.OnSwitchChangedListener {
    StudyRemindCheckListener(StudyRemindActivity activity)
    {
         this.activity = activity;
    }

    @Override
    public void onSwitchChanged(View view, int position, boolean checked) {
        // The position must index planList in the same order the adapter displays it.
        int planId = this.activity.planList.get(position).getId();
        int open = checked ? 1 : 0;
        this.activity.setPlanOpen(planId, open);
    }

    final StudyRemindActivity activity;
}
