/*
 * Click handler that cancels the dialog given at construction whenever the view it is attached to
 * is clicked.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final OrderNewDetailsActivity activity;
    final Dialog dialog;

    DialogCancelClickListener(OrderNewDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel, unlike dismiss, also runs the dialog's cancel listener if one is set.
        dialog.cancel();
    }
}
