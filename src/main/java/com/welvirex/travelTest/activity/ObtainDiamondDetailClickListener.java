/*
 * Click handler that asks its ObtainDiamondActivity to open EnergyDrillingDetail through the
 * activity's navigateTo method.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ObtainDiamondDetailClickListener implements View.OnClickListener {

    final ObtainDiamondActivity activity;

    ObtainDiamondDetailClickListener(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateTo(EnergyDrillingDetail.class);
    }
}
