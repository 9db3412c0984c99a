/*
 * Forwards a tap on a diamond item in MallDiamondListAdapter to the adapter's listener, passing
 * the item's id as a string (id 7 becomes "7"), its position and its stock. With no listener set,
 * the tap is ignored.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.MallBodyBeen;

class DiamondClickListener implements View.OnClickListener {
    final MallDiamondListAdapter adapter;
    final int position;

    DiamondClickListener(MallDiamondListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.adapter.items.get(this.position).getId() + "", this.position, this.adapter.items.get(this.position).getStock());
        }
    }
}
