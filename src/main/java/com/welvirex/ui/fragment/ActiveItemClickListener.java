/*
 * Turns a tap on an activity row into a load of that activity, taking the id from the fragment's
 * activityList at the tapped position.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ActiveItemClickListener implements AdapterView.OnItemClickListener {

    final ActiveFragment fragment;

    ActiveItemClickListener(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activityList directly, so that list must match the adapter's rows
        // in order.
        fragment.loadActivity(fragment.activityList.get(position).getId());
    }
}
