/*
 * Click handler for the option that turns AliPay on. It updates the two option icons and sets
 * activity.useAliPay. An OrderNewDetailsPayCallback created afterwards copies that flag and parses
 * the pay reply as AliPayModel.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;

import com.welvirex.R;

class OrderNewDetailsAreaOnClickListener implements View.OnClickListener {

    private final OrderNewDetailsActivity activity;
    private final ImageView typeIcon;
    private final ImageView areaIcon;

    OrderNewDetailsAreaOnClickListener(OrderNewDetailsActivity activity, ImageView typeIcon, ImageView areaIcon) {
        this.activity = activity;
        this.typeIcon = typeIcon;
        this.areaIcon = areaIcon;
    }

    @Override
    public void onClick(View v) {
        typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.typebiaoshi));
        areaIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.area_select));
        // A callback created before this click keeps its earlier copy of the flag.
        activity.useAliPay = true;
    }
}
