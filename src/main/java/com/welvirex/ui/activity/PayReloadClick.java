/*
 * Click handler that resubmits the order by calling the pay activity's submitOrder again.
 */
package com.welvirex.ui.activity;

import android.view.View;

class PayReloadClick implements View.OnClickListener {
    final PayActivity activity;

    PayReloadClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
