/*
 * Opens AddressActivity to pick a delivery address and hands it the exchange details held by
 * ExchangeLogisticActivity: data, image URI, product name, time and reason.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.ui.activity.AddressActivity;

class ExchangeAddressClickListener implements View.OnClickListener {
    final ExchangeLogisticActivity activity;
    ExchangeAddressClickListener(ExchangeLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("data", activity.data);
        intent.putExtra("uri", activity.imageUri);
        intent.putExtra("productname", activity.productName);
        intent.putExtra("time", activity.time);
        // The reason is sent under the key resonance, and the receiving screen has to read that
        // same key.
        intent.putExtra("resonance", activity.reason);
        activity.startActivity(intent);
    }
}
