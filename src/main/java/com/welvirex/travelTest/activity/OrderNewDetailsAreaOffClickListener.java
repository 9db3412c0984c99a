package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;

import com.welvirex.R;

class OrderNewDetailsAreaOffClickListener implements View.OnClickListener {

    private final OrderNewDetailsActivity activity;
    private final ImageView areaIcon;
    private final ImageView typeIcon;

    OrderNewDetailsAreaOffClickListener(OrderNewDetailsActivity activity, ImageView areaIcon, ImageView typeIcon) {
        this.activity = activity;
        this.areaIcon = areaIcon;
        this.typeIcon = typeIcon;
    }

    @Override
    public void onClick(View v) {
        // Click handler for the option that turns AliPay off. It updates the two option icons and
        // clears activity.useAliPay. Any OrderNewDetailsPayCallback created after this click
        // parses the reply as a WeChat pay model, because the callback copies the flag when it is
        // constructed.
        areaIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.area_select));
        typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.typebiaoshi));
        // OrderNewDetailsPayCallback reads this flag when the request is sent.
        activity.useAliPay = false;
    }
}
