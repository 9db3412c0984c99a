/*
 * Click handler for the order details payment choice that selects Alipay: it resets the two
 * indicator images and sets activity.useAlipay, which PayCallback copies when it is constructed.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.welvirex.R;

class TypeSelectListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final ImageView typeImage;
    final ImageView areaImage;

    TypeSelectListener(OrderDetailsActivity activity, ImageView typeImage, ImageView areaImage) {
        this.activity = activity;
        this.typeImage = typeImage;
        this.areaImage = areaImage;
    }

    @Override
    public void onClick(View view) {
        // typeImage gets typebiaoshi and areaImage gets area_select, the same assignment
        // AreaSelectListener makes; the view that changes on screen follows the constructor
        // argument order.
        typeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.typebiaoshi));
        areaImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.area_select));
        activity.useAlipay = true;
    }
}
