/*
 * Confirm button of a dialog on the order details screen. It requests payment for
 * activity.orderNumberToCancel and then closes the dialog.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.view.View;

class OrderNewDetailsDialogConfirmClickListener implements View.OnClickListener {

    private final OrderNewDetailsActivity activity;
    private final Dialog dialog;

    OrderNewDetailsDialogConfirmClickListener(OrderNewDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.requestPay(activity.orderNumberToCancel);
        // The request is started before the dialog is cancelled, so the order number is read while
        // the dialog is still showing.
        dialog.cancel();
    }
}
