/*
 * Opens AddressActivity from the pay screen with the extra "pay" set to "pay"; the pay screen is
 * not finished, so it stays on the back stack.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenAddressClick implements View.OnClickListener {
    final PayActivity activity;

    OpenAddressClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("pay", "pay");
        activity.startActivity(intent);
    }
}
