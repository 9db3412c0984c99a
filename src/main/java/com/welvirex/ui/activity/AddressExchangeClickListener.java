/*
 * Click handler that passes the activity's product fields on to one of two logistics screens,
 * chosen by whether a time value is present.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.travelTest.activity.ExchangeLogisticActivity;
import com.welvirex.travelTest.activity.LogisticsCertenActivity;

class AddressExchangeClickListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressExchangeClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // A non-empty time picks ExchangeLogisticActivity, which gets time and resonance. A null
        // or empty time picks LogisticsCertenActivity, which gets price and zuanshi instead.
        if (activity.time != null && !TextUtils.isEmpty(activity.time)) {
            i.setClass(activity, ExchangeLogisticActivity.class);
            i.putExtra("data", activity.data);
            // Prefixing each value with "" turns it into a string, so a null field is sent as the
            // text "null".
            i.putExtra("uri", "" + activity.uri);
            i.putExtra("productname", "" + activity.productname);
            i.putExtra("time", "" + activity.time);
            i.putExtra("resonance", "" + activity.resonance);
        } else {
            i.setClass(activity, LogisticsCertenActivity.class);
            i.putExtra("data", activity.data);
            i.putExtra("uri", "" + activity.uri);
            i.putExtra("productname", "" + activity.productname);
            i.putExtra("price", "" + activity.price);
            i.putExtra("zuanshi", "" + activity.zuanshi);
        }
        activity.startActivity(i);
    }
}
