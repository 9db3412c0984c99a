/*
 * Click handler that calls the activity's initView on every click, whichever view was clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OrderDetailsClickListener implements View.OnClickListener {
    final OrderNewDetailsActivity activity;

    OrderDetailsClickListener(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initView();
    }
}
