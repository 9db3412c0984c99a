/*
 * Click handler for the order details payment choice that selects WeChat Pay: it resets the two
 * indicator images and clears activity.useAlipay, which PayCallback copies when it is constructed.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.welvirex.R;

class AreaSelectListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final ImageView areaImage;
    final ImageView typeImage;

    AreaSelectListener(OrderDetailsActivity activity, ImageView areaImage, ImageView typeImage) {
        this.activity = activity;
        this.areaImage = areaImage;
        this.typeImage = typeImage;
    }

    @Override
    public void onClick(View view) {
        // The images are set by field, typeImage to typebiaoshi and areaImage to area_select,
        // exactly as TypeSelectListener does; which view on screen changes depends on the order
        // the views were passed to the constructor.
        areaImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.area_select));
        typeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.typebiaoshi));
        activity.useAlipay = false;
    }
}
