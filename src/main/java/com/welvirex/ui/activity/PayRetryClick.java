/*
 * Retries payment by calling the pay activity's submitOrder, the same action PayReloadClick takes.
 */
package com.welvirex.ui.activity;

import android.view.View;

class PayRetryClick implements View.OnClickListener {
    final PayActivity activity;

    PayRetryClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
