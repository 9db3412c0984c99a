/*
 * On click, asks EnergyDrillingDetail's navigateTo helper to open ObtainDiamondActivity. The
 * listener keeps no state beyond that screen.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ObtainDiamondClickListener implements View.OnClickListener {
    final EnergyDrillingDetail detail;

    ObtainDiamondClickListener(EnergyDrillingDetail energyDrillingDetail) {
        detail = energyDrillingDetail;
    }

    @Override
    public void onClick(View view) {
        detail.navigateTo(ObtainDiamondActivity.class);
    }
}
