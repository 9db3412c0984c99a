/*
 * Sends action code 6 with an empty payload to the mall adapter's listener, but only while the
 * adapter's loginState is 1.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class EnergyMallThirdClickListener implements View.OnClickListener {

    final EnergyDrillingMallActivityAdapter adapter;

    EnergyMallThirdClickListener(EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter) {
        adapter = energyDrillingMallActivityAdapter;
    }

    @Override
    public void onClick(View view) {
        // loginState is read when the tap happens, not when the listener is built.
        if (adapter.loginState == 1) {
            adapter.listener.onExchange(6, null, 0, "");
        }
    }
}
