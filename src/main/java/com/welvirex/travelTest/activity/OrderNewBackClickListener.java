/*
 * Closes the order list screen when the back control is tapped.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OrderNewBackClickListener implements View.OnClickListener {

    private final OrderNewActivity activity;

    OrderNewBackClickListener(OrderNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
