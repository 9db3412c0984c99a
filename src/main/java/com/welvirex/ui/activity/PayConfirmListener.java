/*
 * Confirm button of the pay dialog: it starts payment for activity.orderId first and cancels the
 * dialog only after startPay returns.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.view.View;

class PayConfirmListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final Dialog dialog;

    PayConfirmListener(OrderDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startPay(activity.orderId);
        dialog.cancel();
    }
}
