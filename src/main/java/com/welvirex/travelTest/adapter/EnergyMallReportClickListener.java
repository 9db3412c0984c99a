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
        // Code 5 has no payload. Like the diamond picker, it goes through holder.adapter rather
        // than the adapter field.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onMallAction(5, null, 0, "");
        }
    }
}
