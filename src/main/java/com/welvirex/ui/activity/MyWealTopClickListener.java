/*
 * Starts the refresh layout's automatic refresh with a delay argument of 0, so a click starts the
 * same refresh as a pull-down.
 */
package com.welvirex.ui.activity;

import android.view.View;

class MyWealTopClickListener implements View.OnClickListener {
    final MyWealActivity activity;

    MyWealTopClickListener(MyWealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
