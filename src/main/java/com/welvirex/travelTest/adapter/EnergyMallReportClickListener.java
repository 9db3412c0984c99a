/*
 * Sends action code 5 to the mall adapter's listener when its view is tapped. The body view holder
 * is kept, but the call does not depend on which row was tapped.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class EnergyMallReportClickListener implements View.OnClickListener {

    final EnergyDrillingMallActivityAdapter.BodyViewHolder holder;
    final EnergyDrillingMallActivityAdapter adapter;

    EnergyMallReportClickListener(EnergyDrillingMallActivityAdapter.BodyViewHolder bodyViewHolder, EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter) {
        holder = bodyViewHolder;
        adapter = energyDrillingMallActivityAdapter;
    }

    @Override
    public void onClick(View view) {
        // Code 5 has no payload.
        if (adapter.listener != null) {
            adapter.listener.onExchange(5, null, 0, "");
        }
    }
}
