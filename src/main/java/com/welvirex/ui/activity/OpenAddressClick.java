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
        Intent intent1 = new Intent(activity, AddressActivity.class);
        intent1.putExtra("pay", "pay");
        activity.startActivity(intent1);
    }
}
