/*
 * Buy-button listener that starts payment through requestActivityPay with the arguments true, 0
 * and 0.
 */
package com.welvirex.ui.activity;

import android.view.View;

class BuyClickListener implements View.OnClickListener {

    final LiveDetailsPageChangeListener parent;

    BuyClickListener(LiveDetailsPageChangeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.requestActivityPay(true, 0, 0);
    }
}
