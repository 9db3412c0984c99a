/*
 * Reports a tap to the mall adapter's listener as action code 2, with a null id, position 0 and an
 * empty stock string; with no listener nothing happens.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class EnergyMallSecondClickListener implements View.OnClickListener {

    final EnergyDrillingMallActivityAdapter adapter;

    EnergyMallSecondClickListener(EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter) {
        adapter = energyDrillingMallActivityAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onExchange(2, null, 0, "");
        }
    }
}
