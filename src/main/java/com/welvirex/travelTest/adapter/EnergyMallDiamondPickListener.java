package com.welvirex.travelTest.adapter;

class EnergyMallDiamondPickListener implements MallDiamondListAdapter.ItemClickListener {

    final EnergyDrillingMallActivityAdapter.BodyViewHolder holder;
    final EnergyDrillingMallActivityAdapter adapter;

    EnergyMallDiamondPickListener(EnergyDrillingMallActivityAdapter.BodyViewHolder bodyViewHolder, EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter) {
        holder = bodyViewHolder;
        adapter = energyDrillingMallActivityAdapter;
    }

    @Override
    public void onItemClick(String str, int i, String str1) {
        // The picked item's strings and int pass straight through with code 4.
        if (adapter.listener != null) {
            adapter.listener.onExchange(4, str, i, str1);
        }
    }
}
