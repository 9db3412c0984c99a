/*
 * Reports a tap on a SimulationReprotFourAdapter row to the hosting screen by calling onLayerClick
 * with 4 and the item's id. The adapter's context must be a SimulationReprotActivity, otherwise
 * the cast throws ClassCastException.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.been.SimulationReprotBeen;

class FourItemClickListener implements View.OnClickListener {
    final SimulationReprotFourAdapter adapter;
    final int position;

    FourItemClickListener(SimulationReprotFourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((SimulationReprotActivity) this.adapter.context).onLayerClick(4, this.adapter.items.get(this.position).getId());
    }
}
