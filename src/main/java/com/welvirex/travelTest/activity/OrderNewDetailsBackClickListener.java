/*
 * Closes the order details screen when the back control is tapped.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OrderNewDetailsBackClickListener implements View.OnClickListener {

    private final OrderNewDetailsActivity activity;

    OrderNewDetailsBackClickListener(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
