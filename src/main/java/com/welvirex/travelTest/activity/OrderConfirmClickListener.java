/*
 * Value-change handler that cancels the activity's order only when the reported id is the confirm
 * control; every other id reaches just the superclass.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class OrderConfirmClickListener extends ValueChangeListener {
    final OrderNewDetailsActivity activity;

    OrderConfirmClickListener(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int id, int channel) {
        super.onValueChanged(id, channel);
        if (id == R.id.confirm) {
            activity.cancelOrder();
        }
    }
}
