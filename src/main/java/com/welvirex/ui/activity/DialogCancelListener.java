/*
 * Click handler that only cancels the dialog it was built with, with no effect on the order or the
 * payment state.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final Dialog dialog;

    DialogCancelListener(OrderDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
