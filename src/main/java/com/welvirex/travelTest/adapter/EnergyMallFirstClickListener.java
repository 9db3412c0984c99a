/*
 * Reports a tap to the mall adapter's listener as action code 1, with a null id, position 0 and an
 * empty stock string; without a listener the tap is ignored.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class EnergyMallFirstClickListener implements View.OnClickListener {

    final EnergyDrillingMallActivityAdapter adapter;

    EnergyMallFirstClickListener(EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter) {
        adapter = energyDrillingMallActivityAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onExchange(1, null, 0, "");
        }
    }
}
