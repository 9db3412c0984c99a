/*
 * Closes the more-options popup when its cancel item is tapped, and changes nothing else.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class TravelTestDismissClick implements View.OnClickListener {
    final TravelTestFragment fragment;

    TravelTestDismissClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //取消
        fragment.morePopup.dismiss();
    }
}
