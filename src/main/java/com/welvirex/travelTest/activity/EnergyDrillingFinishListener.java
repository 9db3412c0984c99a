/*
 * On click, closes the EnergyDrillingDetail screen by calling its finish() method.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class EnergyDrillingFinishListener implements View.OnClickListener {
    final EnergyDrillingDetail detail;

    EnergyDrillingFinishListener(EnergyDrillingDetail energyDrillingDetail) {
        detail = energyDrillingDetail;
    }

    @Override
    public void onClick(View view) {
        detail.finish();
    }
}
