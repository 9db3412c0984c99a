/*
 * Click handler on the address list that records the add-address analytics event, then opens
 * AddAddressActivity with no extras.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class AddressAddClickListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressAddClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "receivingaddressAdd");
        activity.startActivity(new Intent(activity, AddAddressActivity.class));
    }
}
