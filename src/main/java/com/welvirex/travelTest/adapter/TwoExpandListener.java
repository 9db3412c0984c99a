/*
 * Flips the expanded tag of one second-level child in SimulationReprotTwoAdapter and rebinds its
 * row with notifyItemChanged, using the position captured when the listener was built.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.SimulationReprotBeen;

class TwoExpandListener implements View.OnClickListener {
    final SimulationReprotTwoAdapter adapter;
    final SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX child;
    final SimulationReprotTwoAdapter.ReprotViewHolder holder;
    final int position;

    TwoExpandListener(SimulationReprotTwoAdapter adapter, SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX childrenBeanXXXX, SimulationReprotTwoAdapter.ReprotViewHolder reprotViewHolder, int position) {
        this.adapter = adapter;
        this.child = childrenBeanXXXX;
        this.holder = reprotViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.child.isTag()) {
            this.child.setTag(true);
        } else {
            this.child.setTag(false);
            // Collapsing hides the nested recycler at once through the holder captured at bind
            // time; expanding changes only the tag here.
            this.holder.recyclerView.setVisibility(View.GONE);
        }
        this.adapter.notifyItemChanged(this.position);
    }
}
