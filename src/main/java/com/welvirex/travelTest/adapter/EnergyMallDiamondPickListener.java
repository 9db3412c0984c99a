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
        // Goes through the holder's adapter, not the adapter field. The picked item's strings and
        // int pass straight through with code 4.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onMallAction(4, str, i, str1);
        }
    }
}
