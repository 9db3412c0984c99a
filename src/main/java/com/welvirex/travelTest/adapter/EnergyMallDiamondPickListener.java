/*
 * Bridges the diamond list's item clicks into the mall adapter's single onExchange callback, so
 * the screen that owns that callback handles diamond picks next to its other mall actions.
 */
package com.welvirex.travelTest.adapter;

class EnergyMallDiamondPickListener implements MallDiamondListAdapter.ItemClickListener {

    final EnergyDrillingMallActivityAdapter.BodyViewHolder holder;
    final EnergyDrillingMallActivityAdapter adapter;

    EnergyMallDiamondPickListener(EnergyDrillingMallActivityAdapter.BodyViewHolder bodyViewHolder, EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter) {
        holder = bodyViewHolder;
        adapter = energyDrillingMallActivityAdapter;
    }

    @Override
    public void onItemClick(String id, int position, String stock) {
        // The picked item's strings and int pass straight through with code 4.
        if (adapter.listener != null) {
            // With no listener registered, the pick is dropped without any other effect.
            adapter.listener.onExchange(4, id, position, stock);
        }
    }
}
