/*
 * Flips the expanded tag of one category in SimulationReprotOneAdapter. It then asks the adapter
 * to rebind only the row at the position captured when the listener was created, so the change
 * appears on that row's next bind.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.SimulationReprotBeen;

class CatoryExpandListener implements View.OnClickListener {
    final SimulationReprotOneAdapter adapter;
    final SimulationReprotBeen.DataBean.CatorysBean bean;
    final int position;

    CatoryExpandListener(SimulationReprotOneAdapter adapter, SimulationReprotBeen.DataBean.CatorysBean catorysBean, int position) {
        this.adapter = adapter;
        this.bean = catorysBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.bean.isTag()) {
            this.bean.setTag(true);
        } else {
            this.bean.setTag(false);
        }
        this.adapter.notifyItemChanged(this.position);
    }
}
