/*
 * Opens AddressActivity so the user can change the delivery address. It passes on the goods data,
 * image uri, product name, price and zuanshi value from the exchange screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.ui.activity.AddressActivity;

/**
 * 更改地址
 */
class LogisticsCertenAddressClickListener implements View.OnClickListener {
    final LogisticsCertenActivity activity;

    LogisticsCertenAddressClickListener(LogisticsCertenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("data", activity.goodsData);
        intent.putExtra("uri", activity.uri);
        intent.putExtra("productname", activity.productName);
        intent.putExtra("price", activity.price);
        intent.putExtra("zuanshi", activity.zuanshi);
        // The exchange screen is not finished here, so it stays under the address screen.
        activity.startActivity(intent);
    }
}
