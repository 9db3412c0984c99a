/*
 * Reacts to a value-change event on the order details screen and cancels the order only when the
 * reported view is R.id.confirm; any other view id only runs the base class handling.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ConfirmViewIdListener extends ValueChangeListener {
    final OrderDetailsActivity activity;

    ConfirmViewIdListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int position) {
        super.onValueChanged(viewId, position);
        int id = R.id.confirm;
        if (viewId == id) {
            activity.cancelOrder();
        }
    }
}
