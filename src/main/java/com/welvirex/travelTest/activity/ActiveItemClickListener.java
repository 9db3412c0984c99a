/*
 * Turns a tap on a list row into a reload of the activity screen's activities, keyed by the tapped
 * entry's id.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 *
 * 活动item点击
 */

class ActiveItemClickListener implements AdapterView.OnItemClickListener {
    final ActiveActivity activity;
    ActiveItemClickListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes activity.activities directly, so that list must match the rows
        // shown.
        activity.loadActivities(activity.activities.get(position).getId());
    }
}
