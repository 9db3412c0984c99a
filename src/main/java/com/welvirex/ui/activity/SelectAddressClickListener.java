/*
 * Opens AddressActivity with the string extra "pay" set to "pay". It is started with
 * startActivity, so no result comes back through this listener.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class SelectAddressClickListener implements View.OnClickListener {


    final PayActivity activity;

    SelectAddressClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("pay", "pay");
        activity.startActivity(intent);
    }
}
